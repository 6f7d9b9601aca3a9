/*
 * Callback receiving a selected flag and its count; both click handlers report through it.
 */
package app.interaction.core.action;

public interface FavoriteListener {
    void onFavoriteChanged(boolean favorite, long favoriteCount);
}
