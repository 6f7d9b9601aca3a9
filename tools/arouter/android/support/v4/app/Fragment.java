package android.support.v4.app;

/** Seen by ARouter's compiler alone (kapt source dir): it looks this type up, which AndroidX builds get through Jetifier. */
public class Fragment {
}
