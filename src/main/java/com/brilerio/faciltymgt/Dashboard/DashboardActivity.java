package com.brilerio.faciltymgt.Dashboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brilerio.faciltymgt.Home.HomeFragment;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.Services.ServiceFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The bottom-navigation host. The int extra "To" picks the page in the menu's order: 0 home,
 * 1 service, 2 discover, 3 more; discover and more have no page, so they and any other index open home.
 */
public class DashboardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        BottomNavigationView bottomNav = findViewById(R.id.bottom_nav);
        bottomNav.setOnItemSelectedListener(item -> {
            setTitle(item.getTitle());
            loadFragment(item.getItemId() == R.id.nav_service ? new ServiceFragment() : new HomeFragment());
            return true;
        });
        int to = getIntent().getIntExtra("To", 0);
        bottomNav.setSelectedItemId(to == 1 ? R.id.nav_service : R.id.nav_home);
    }

    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }
}
