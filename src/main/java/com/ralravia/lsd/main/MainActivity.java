/*
 * Inflates activity_main and keeps its toolbar so BaseFragment can apply each screen's
 * ToolbarConfig through getToolbar.
 */
package com.ralravia.lsd.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.servicemac.servicing.movement.R;

/**
 * The launcher: the toolbar over the app's navigation graph, which starts at the splash screen.
 */
public class MainActivity extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
    }

    /**
     * Null before onCreate runs, in which case ToolbarConfig.applyTo does nothing.
     */
    public Toolbar getToolbar() {
        return toolbar;
    }
}
