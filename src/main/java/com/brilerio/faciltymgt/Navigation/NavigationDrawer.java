/*
 * Serves as the signed-in shell. It sets up the toolbar and drawer toggle, shows the stored user
 * name, fills the drawer with five titles through MenuAdapter and puts HomeFragment in the content
 * frame. A tap on a row passes its title to onMenuClick, which matches it by string. The titles in
 * the menu list must equal the strings compared there; a title with no matching branch only closes
 * the drawer. Logout clears the session through SharedPrefManager and restarts at LoginActivity in
 * a fresh task.
 */
package com.brilerio.faciltymgt.Navigation;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.Dashboard.DashboardActivity;
import com.brilerio.faciltymgt.Facilities.FacilitiesActivity;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Home.HomeFragment;
import com.brilerio.faciltymgt.IssueManagement.ViewIssueManagement;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.UserManagement.Login.LoginActivity;
import com.brilerio.faciltymgt.databinding.ActivityNavigationDrawerBinding;
import com.brilerio.faciltymgt.databinding.MenuItemBinding;
import com.brilerio.faciltymgt.profile.ProfileActivity;

import java.util.Arrays;
import java.util.List;

/** The signed-in shell: the dashboard in the content frame, and a drawer that opens the other screens. */
public class NavigationDrawer extends AppCompatActivity {

    private ActivityNavigationDrawerBinding binding;
    /**
     * Created in onCreate; onMenuClick uses it again for logout, so it must be set before any menu
     * tap.
     */
    private SharedPrefManager sharedPrefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNavigationDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Both the open and close descriptions use app_name.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        binding.drawerLayout.addDrawerListener(toggle);
        // Syncs the toolbar's drawer icon with the drawer's current open or closed state.
        toggle.syncState();
        sharedPrefManager = new SharedPrefManager(this);

        binding.tvUserName.setText(sharedPrefManager.getUserName());
        // Tapping the drawer header opens the profile screen.
        binding.menuTitle.setOnClickListener(v -> startActivity(new Intent(this, ProfileActivity.class)));
        // The order here is the drawer's row order. Only the dashboard label comes from a
        // resource; onMenuClick compares the same literals.
        List<String> menu = Arrays.asList(getString(R.string.dashboard), "Service", "Facilities", "Logged Issues", "Logout");
        binding.leftDrawer.setLayoutManager(new LinearLayoutManager(this));
        binding.leftDrawer.setAdapter(new MenuAdapter(menu));
        // This runs on every onCreate, so after recreation any restored fragment is replaced by a
        // new HomeFragment.
        showDashboard();
    }

    private void showDashboard() {
        setTitle(R.string.dashboard);
        loadFragment(new HomeFragment());
    }

    private void loadFragment(Fragment fragment) {
        // Uses replace with no back stack, so Back does not return to an earlier fragment in
        // content_frame.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    private void onMenuClick(String title) {
        // The drawer is closed first for every title, including titles that match no branch.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        if (title.equals(getString(R.string.dashboard))) {
            showDashboard();
        } else if (title.equals("Service")) {
            Intent intent = new Intent(this, DashboardActivity.class);
            // Sends the value 1 under "To" to DashboardActivity.
            intent.putExtra("To", 1);
            startActivity(intent);
        } else if (title.equals("Facilities")) {
            startActivity(new Intent(this, FacilitiesActivity.class));
        } else if (title.equals("Logged Issues")) {
            startActivity(new Intent(this, ViewIssueManagement.class));
        } else if (title.equals("Logout")) {
            // The stored session is cleared before the login screen starts.
            sharedPrefManager.logout();
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK empties the task, so Back cannot return to signed-in
            // screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /** The drawer's rows, on menu_item. */
    private class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {
        private final List<String> titles;

        MenuAdapter(List<String> titles) {
            this.titles = titles;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the enclosing activity's inflater, which is possible because this is a
            // non-static inner class.
            return new Holder(MenuItemBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            holder.item.tvMenuItem.setText(titles.get(position));
            // The position is captured at bind time; this holds only because the title list never
            // changes.
            holder.itemView.setOnClickListener(v -> onMenuClick(titles.get(position)));
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            /**
             * Keeps the row's binding so onBindViewHolder can reach tvMenuItem without
             * findViewById.
             */
            final MenuItemBinding item;

            Holder(MenuItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
