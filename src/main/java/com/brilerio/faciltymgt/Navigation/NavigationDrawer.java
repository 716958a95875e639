package com.brilerio.faciltymgt.Navigation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.databinding.ActivityNavigationDrawerBinding;

/** The signed-in shell: a drawer beside the content frame. */
public class NavigationDrawer extends AppCompatActivity {

    private ActivityNavigationDrawerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNavigationDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }
}
