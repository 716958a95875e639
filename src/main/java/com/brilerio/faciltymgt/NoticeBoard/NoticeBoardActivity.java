/*
 * Shows a notice-board screen with one card; tapping the card opens a dialog built from the
 * notice_dilogue layout, and the dialog's OK button closes it. The activity is the card's click
 * listener, so onClick only passes the tapped view to showCustomDialog. The toolbar's up arrow
 * finishes the activity.
 */
package com.brilerio.faciltymgt.NoticeBoard;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.brilerio.faciltymgt.Dashboard.DashboardInterface;
import com.brilerio.faciltymgt.R;

public class NoticeBoardActivity extends AppCompatActivity implements View.OnClickListener{

    CardView cv_noticeboard;
    DashboardInterface dashboardInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Notice Board");
        // init must run before onCardClick, because onCardClick sets the listener on the card view
        // that init looks up.
        init();
        onCardClick();
    }

    private void onCardClick() {
        cv_noticeboard.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow arrives as android.R.id.home. It closes this screen and
            // reports the event as handled, while any other item goes to the superclass.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        cv_noticeboard=findViewById(R.id.cv_noticeboard);

    }

    @Override
    public void onClick(View v) {
        showCustomDialog(v);
    }

    private void showCustomDialog(View view) {
        ViewGroup viewGroup = view.findViewById(android.R.id.content);
        // The view is inflated without being attached, so the dialog can take it as its own
        // content. The group found from the tapped view is passed only as the parent for layout
        // parameters.
        View dialogView = LayoutInflater.from(view.getContext()).inflate(R.layout.notice_dilogue, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        Button buttonOk=dialogView.findViewById(R.id.buttonOk);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Setting the listener after show() still works, because it only needs the final
        // alertDialog reference to dismiss the dialog.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
    }
}
