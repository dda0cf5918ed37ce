/*
 * Email-and-password sign-in. The button handler validates the two fields in order, copies them
 * into fields, and checkDataServer sends them with the device id held in SessionManager. A server
 * status of "1" passes the returned user record to sessionData. sessionData saves it to the
 * session and routes by account status to the main screen or the deactivated-account screen,
 * clearing the task so back does not return here.
 */
package com.norvotia.dehli_satta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.norvotia.dehli_satta.Model.LoginModel.LoginModel;
import com.norvotia.dehli_satta.Model.LoginModel.UserLoginData;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Login extends AppCompatActivity {
    TextView forgotpassword;
    EditText email_address,edtPass;
    TextInputLayout input_email,inp_lay_pass;
    ApiInterface apiInterface;
    /**
     * Filled only after validation passes, just before the request is sent.
     */
    String strPass,stremail_address;
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);
        view();
    }

    private void view() {
        sessionManager = new SessionManager(this);
        email_address = findViewById(R.id.email_address);
        edtPass = findViewById(R.id.password);
        input_email = findViewById(R.id.input_email);
        inp_lay_pass = findViewById(R.id.input_password);
        forgotpassword = findViewById(R.id.forgotpassword);
        // The forgot-password link opens the phone login screen; nothing here resets a password.
        forgotpassword.setOnClickListener(v-> {
            startActivity(new Intent(Login.this,LoginWithPhone.class));
        });
        findViewById(R.id.login_btn).setOnClickListener(v->{
            // Email is checked first and the password only after the email passes, so at most one
            // error is set per tap.
            if(email_address.getText().toString().isEmpty() || !isValidEmail(email_address.getText().toString())) {
                input_email.setError("Please Input Valid Email");
            }else if (edtPass.getText().toString().isEmpty()) {
                inp_lay_pass.setError("Please Input Password");
            }else {
                stremail_address = email_address.getText().toString();
                strPass = edtPass.getText().toString();
                checkDataServer();
            }
        });
    }


    /**
     * True only when the whole text matches Android's EMAIL_ADDRESS pattern; an address followed
     * by extra text fails.
     */
    public static boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    private void checkDataServer() {
        apiInterface =  ApiClient.getRetrofit().create(ApiInterface.class);
        // Sent asynchronously; the result arrives in the callback below.
        Call<LoginModel> call = apiInterface.loginapp(stremail_address,strPass,sessionManager.getDevid());
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if(response.isSuccessful()){
                    // The server message is toasted on every HTTP success, so a status other than
                    // "1" shows it here and again in the warning toast.
                    Toast.makeText(Login.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        sessionData(response.body().getUserData());
                    }else{
                        Toast.makeText(Login.this, "Waring Setting Code: "+response.body().getStatus()+" \n " +
                                ""+response.body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                }else {
                    // For a non-2xx HTTP response only the status code is shown.
                    Toast.makeText(Login.this, "Error Code or Message : "+response.code(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(Login.this, "Error Code or Message : "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every field is saved and IsLogin set to "YES" before routing, which is what LoginOrRegister
     * reads on the next launch. Status "1" opens MainActivity, while "2", "3" and "4" open
     * AccountDeactivate with that value in the STATUS extra. Any other status stores the session
     * but leaves the user on this screen.
     */
    private void sessionData(UserLoginData userData) {
        sessionManager.setUid(userData.getUserId());
        sessionManager.setREFCode(userData.getRefralCode());
        sessionManager.setuNAME(userData.getName());
        sessionManager.setuMOB(userData.getMobileNum());
        sessionManager.setUemail(userData.getEmail());
        sessionManager.setStsUser(userData.getStatusUser());
        sessionManager.setIsLogin("YES");
        if (userData.getStatusUser().equalsIgnoreCase("1")){
            // NEW_TASK with CLEAR_TASK removes the earlier screens from the stack, and finish ends
            // this instance.
            startActivity(new Intent(this,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        }else if(userData.getStatusUser().equalsIgnoreCase("2")){
            startActivity(new Intent(this,AccountDeactivate.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("STATUS","2"));
            finish();
        }else if(userData.getStatusUser().equalsIgnoreCase("3")){
            startActivity(new Intent(this,AccountDeactivate.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("STATUS","3"));
            finish();
        }else if(userData.getStatusUser().equalsIgnoreCase("4")){
            startActivity(new Intent(this,AccountDeactivate.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("STATUS","4"));
            finish();
        }
    }
}
