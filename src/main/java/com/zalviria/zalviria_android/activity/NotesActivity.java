package com.zalviria.zalviria_android.activity;

import androidx.fragment.app.Fragment;

import com.zalviria.zalviria_android.R;
import com.zalviria.zalviria_android.fragment.NotesFragment;

/**
 * The notes and audit trail of a task (TASK_ID_KEY, NOTE_FLOWTYPE, NOTE_STATUS).
 */
public class NotesActivity extends FragmentHostActivity {

    @Override
    protected int layout() {
        return R.layout.activity_notes;
    }

    @Override
    protected Fragment createFragment() {
        return new NotesFragment();
    }
}
