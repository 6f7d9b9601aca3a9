// Stand-in for androidx.room:room-rxjava3 (not on Maven Central): the one RxRoom call the DAOs make.
package androidx.room.rxjava3;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class RxRoom {

    private RxRoom() {
    }

    /**
     * Emits the callable's result on subscribe and again each time the database reports a change
     * to one of the tables. A null result emits nothing.
     */
    public static <T> Flowable<T> createFlowable(RoomDatabase database, boolean inTransaction,
            String[] tableNames, Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(
                inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor());
        Flowable<Object> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tableNames);
        }, BackpressureStrategy.LATEST);
        return changes.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .concatMapMaybe(change -> Maybe.fromCallable(callable));
    }
}
