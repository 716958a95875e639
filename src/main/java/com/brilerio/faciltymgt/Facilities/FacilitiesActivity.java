/*
 * Shows a screen of text-view cards and sends taps on some of them to other screens. onCreate
 * inflates the layout, init looks up each card view by id, and onCardClick registers this activity
 * as the click listener for six of them. onClick then branches on the tapped view's id and starts
 * the matching activity.
 */
package com.brilerio.faciltymgt.Facilities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brilerio.faciltymgt.Dashboard.DashboardActivity;
import com.brilerio.faciltymgt.IssueManagement.IssueManagement;
import com.brilerio.faciltymgt.NoticeBoard.NoticeBoardActivity;
import com.brilerio.faciltymgt.R;

public class FacilitiesActivity extends AppCompatActivity implements View.OnClickListener {

    TextView cvDashboard, cvIssueMng, cvServiceCatalog, cvBill, cvEmergency, cvAccStat, cvNotice, cvDiscover ;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilities);
        init();
        // Must run after init: the listeners are set on the fields init fills, so calling it first
        // would dereference null views.
        onCardClick();

    }

    private void init() {
        cvDashboard=findViewById(R.id.cv_dasboard);
        cvIssueMng=findViewById(R.id.cv_issue_management);
        cvServiceCatalog=findViewById(R.id.cv_service_catalog);
        cvBill=findViewById(R.id.cv_bill_payment);
        cvEmergency=findViewById(R.id.cv_emergency_help);
        cvAccStat=findViewById(R.id.cv_acc_statement);
        cvNotice=findViewById(R.id.cv_notice_board);
        cvDiscover=findViewById(R.id.cv_discover);
    }

    private void onCardClick(){
        cvDashboard.setOnClickListener(this);
        cvDiscover.setOnClickListener(this);
        cvNotice.setOnClickListener(this);
        cvIssueMng.setOnClickListener(this);
        cvServiceCatalog.setOnClickListener(this);
        cvEmergency.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ids compared here must stay the same as the ones init looks up.
        if (v.getId() == R.id.cv_dasboard){
            Intent intent = new Intent(FacilitiesActivity.this, DashboardActivity.class);
            // The dashboard and discover cards open the same activity and differ only in this
            // integer "To" extra, 0 here and 2 below.
            intent.putExtra("To",0);
            startActivity(intent);
        }else if (v.getId() == R.id.cv_discover){
            Intent intent = new Intent(FacilitiesActivity.this, DashboardActivity.class);
            intent.putExtra("To",2);
            startActivity(intent);
        }else if (v.getId() == R.id.cv_notice_board){
            startActivity(new Intent(FacilitiesActivity.this, NoticeBoardActivity.class));
        }else if (v.getId() == R.id.cv_issue_management){
            Intent intent = new Intent(FacilitiesActivity.this, IssueManagement.class);
            // Both extras are plain strings: a fixed chart id and a "from" tag of "Nav".
            intent.putExtra("chart_id","100056");
            intent.putExtra("from","Nav");
            startActivity(intent);
        }
    }

    private boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.lv_facilities, fragment).commit();
            return true;
        }
        return false;
    }
}
