/*
 * Base fragment that passes permission checks to its host activity when that activity implements
 * AccessChecker, and answers the login and kid-password checks itself through the shared Managers.
 * The host reference is taken in onAttach and dropped in onDetach, so permission checks return
 * false while the fragment is detached. A failed login check can open the login route through
 * ARouter.
 */
package app.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import app.log.Log2;
import app.manager.Managers;

public abstract class BaseFragment extends app.fragment.BaseFragment implements AccessChecker {
    private AccessChecker parentCallback;

    @Override
    public boolean hasKidPassword() {
        return Managers.getKidModeManager().hasPassword();
    }

    @Override
    public boolean checkPermission(String permission, boolean request) {
        // Without an AccessChecker host, permission is reported as not granted and nothing is
        // requested.
        return parentCallback == null ? false : parentCallback.checkPermission(permission, request);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement AccessChecker leaves parentCallback null, so both
        // permission methods then return false.
        if (context instanceof AccessChecker) {
            parentCallback = (AccessChecker) context;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log2.verbose("FragmentName", this.getClass().getName());
    }

    /**
     * No-op when getActivity() returns null.
     */
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Returns false here; subclasses that need a logged-in user override it.
     */
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public boolean checkLogin(boolean showLoginActivity) {
        boolean isLogin = Managers.getMemberManager().isLoggedIn();
        if (!isLogin && showLoginActivity) {
            // requireContext throws if the fragment is not attached, so call this with true only
            // while attached.
            ARouter.getInstance().build("/user/login").navigation(requireContext());
        }
        return isLogin;
    }

    public void finishActivityWithTransition() {
        if (getActivity() != null) {
            getActivity().finishAfterTransition();
        }
    }

    @Override
    public void onDetach() {
        // Clearing the reference keeps the fragment from holding the activity it has left.
        parentCallback = null;
        super.onDetach();
    }

    public String getDefaultTitle() {
        return "未定义Title:" + this.getClass().getName();
    }

    @Override
    public boolean checkPermissions(String... permissions) {
        return parentCallback == null ? false : parentCallback.checkPermissions(permissions);
    }
}
