package lib.module.video.record.core.fragment;

import androidx.fragment.app.Fragment;

/**
 * The recording screen inside CaptureActivity (camera preview and record button).
 */
public class ArFragment extends Fragment {

    /** Leaves recording: the capture screen closes. */
    public void exitRecording() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
