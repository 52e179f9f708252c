/*
 * Provides an activity that closes itself as soon as it is created, so it never shows any content
 * of its own.
 */
package io.talvenix.autoclick.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.Nullable;

public final class EmptyActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling finish() right after super.onCreate ends the activity before it draws anything.
        finish();
    }
}
