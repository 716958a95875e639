/*
 * Hosts the sign-up form by putting a SignUpFragment into sign_up_container, with a form id and
 * title as arguments. The container is replaced on every onCreate.
 */
package com.brilerio.faciltymgt.UserManagement.Signup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.databinding.ActivitySignUpBinding;

/** Opened from the login screen's sign-up button: the sign-up form (SignUpFragment) in sign_up_container. */
public class SignUpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySignUpBinding binding = ActivitySignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle arguments = new Bundle();
        // The form id and title are passed as plain strings under "formId" and "formTitle".
        arguments.putString("formId", "4201");
        arguments.putString("formTitle", "Sign Up");
        SignUpFragment form = new SignUpFragment();
        form.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.sign_up_container, form).commit();
    }
}
