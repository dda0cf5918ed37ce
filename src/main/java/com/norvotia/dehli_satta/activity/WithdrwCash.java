/*
 * Withdrawal form where the user picks a payout method, enters an amount and payout details, and
 * posts the request to the server. viewData binds the views and a spinner. The spinner's selection
 * switches between the bank-account fields and a single UPI/mobile box, and it also triggers
 * checkAndSend. checkAndSend fetches the profile, shows the rounded balance, and only then
 * attaches the withdraw button's click handler. That handler checks the amount against the balance
 * and the stored minimum, checks the payout details, and then calls checkAndSendW.
 * selectedPaymentMethod and wdetails are shared by the spinner callback, the checks and the submit
 * step.
 */
package com.norvotia.dehli_satta.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvotia.dehli_satta.Model.DepositModel.AddCashModel;
import com.norvotia.dehli_satta.Model.ProfileModel.ProfileModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrwCash extends AppCompatActivity {
    LinearLayout bankLay;
    ConstraintLayout upibox;
    EditText entertheamount, labelname, branch_name, ifsc_code, bankaccountnumber, etConfirmBankAccount, bank_name, upinumber, etConfirmUpi;
    TextView upitx, withGuideline, confirmUpi, amount;

    SessionManager sessionManager;
    AppCompatButton withdrawbtn, withdrawhistorybtn;
    /**
     * selectedPaymentMethod holds the spinner's current label and decides which checking branch
     * runs; wdetails is rebuilt from the form on every submit that passes the checks.
     */
    String selectedPaymentMethod, wdetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        viewData();
    }

    private void viewData() {
        sessionManager = new SessionManager(this);

        amount = findViewById(R.id.amount);
        upibox = findViewById(R.id.upibox);
        bankLay = findViewById(R.id.bankLay);
        withGuideline = findViewById(R.id.withGuideline);
        entertheamount = findViewById(R.id.entertheamount);
        labelname = findViewById(R.id.labelname);
        bankaccountnumber = findViewById(R.id.bankaccountnumber);
        bank_name = findViewById(R.id.bank_name);
        branch_name = findViewById(R.id.branch_name);
        ifsc_code = findViewById(R.id.umbi41);
        etConfirmBankAccount = findViewById(R.id.etConfirmBankAccount);
        upinumber = findViewById(R.id.upinumber);
        etConfirmUpi = findViewById(R.id.etConfirmUpi);
        withdrawbtn = findViewById(R.id.withdrawbtn);
        withdrawhistorybtn = findViewById(R.id.withdrawhistorybtn);
        upitx = findViewById(R.id.upitx);
        confirmUpi = findViewById(R.id.confirmUpi);

        // Prefills the account holder name from the session.
        labelname.setText(sessionManager.getuNAME());

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Writes withdrawals "1" and transactions "0", the reverse of the pair Wallet writes
        // before opening the same DepositHistory screen.
        withdrawhistorybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionManager.setWithdrawHistory("1");
                sessionManager.setTransHistory("0");
                startActivity(new Intent(WithdrwCash.this, DepositHistory.class));
            }
        });

        // Spinner positions index this array directly, so its order defines what each row means;
        // "Bank" is the label matched below to show the bank fields.
        String[] paymentMethods = {"Paytm", "UPI ID", "Phone Pay", "Google Pay", "Bank"};

        // Get reference to Spinner
        Spinner spinner = findViewById(R.id.coursesspinner);

        // Create an ArrayAdapter using the string array (paymentMethods) and a default spinner layout
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, paymentMethods);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);

        // Set listener for item selection events
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Handle the selected item
                selectedPaymentMethod = paymentMethods[position];
                // Spinner reports its initial selection (position 0, "Paytm") once laid out, so
                // this runs without user action and selectedPaymentMethod is set before the first
                // submit. Every later selection fetches the profile again and re-attaches the
                // withdraw handler.
                checkAndSend();
                if (selectedPaymentMethod.equalsIgnoreCase("Bank")) {
                    bankLay.setVisibility(View.VISIBLE);
                    upibox.setVisibility(View.GONE);
                } else {
                    bankLay.setVisibility(View.GONE);
                    upibox.setVisibility(View.VISIBLE);
                    // Labels are built from the chosen method; for example, "Google Pay" gives
                    // "Enter Google Pay UPI ID OR Mobile Number".
                    upitx.setText("Enter " + selectedPaymentMethod + " UPI ID OR Mobile Number");
                    confirmUpi.setText("Confirm Enter " + selectedPaymentMethod + " UPI ID OR Mobile Number");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing here
            }
        });

    }

    /**
     * Until this request succeeds with status "1", the withdraw button has no click listener. Each
     * success replaces the previous listener with one that captures the balance just fetched.
     */
    private void checkAndSend() {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.getUser(sessionManager.getUid()).enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        int roundedIntValue = (int) Math.round(Double.parseDouble(response.body().getUserData().getCoin()));
                        amount.setText("₹ " + String.valueOf(roundedIntValue));

                        withdrawbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String etwalletTxt = entertheamount.getText().toString();
                                // The pattern accepts one to nine digits only, so signs, decimals
                                // and spaces are rejected and parseInt below cannot overflow; the
                                // largest accepted value, 999999999, is under Integer.MAX_VALUE.
                                if (etwalletTxt.isEmpty() || !etwalletTxt.matches("\\d{1,9}")) {
                                    entertheamount.setError("Enter Amount");
                                } else if (Integer.parseInt(etwalletTxt) > roundedIntValue) {
                                    entertheamount.setError("You Don't have Sufficient Balance");
                                } else if (Integer.parseInt(etwalletTxt) < Integer.parseInt(sessionManager.getMinWithdraw())) {
                                    entertheamount.setError("Enter Minimum Amount " + sessionManager.getMinWithdraw());
                                } else {
                                    // Bank fields are checked top to bottom and only the first
                                    // empty one gets an error, so each tap reveals at most one
                                    // problem.
                                    if (selectedPaymentMethod.equalsIgnoreCase("Bank")) {
                                        if (labelname.getText().toString().isEmpty()) {
                                            labelname.setError("Enter Name");
                                        } else if (bank_name.getText().toString().isEmpty()) {
                                            bank_name.setError("Enter Bank Name");
                                        } else if (bankaccountnumber.getText().toString().isEmpty()) {
                                            bankaccountnumber.setError("Enter Bank Account Number");
                                        } else if (branch_name.getText().toString().isEmpty()) {
                                            branch_name.setError("Enter Branch Name");
                                        } else if (ifsc_code.getText().toString().isEmpty()) {
                                            ifsc_code.setError("Enter IFSC CODE");
                                        } else if (etConfirmBankAccount.getText().toString().isEmpty()) {
                                            etConfirmBankAccount.setError("Enter Confirm Account Number");
                                        } else if (!bankaccountnumber.getText().toString().equalsIgnoreCase(etConfirmBankAccount.getText().toString())) {
                                            etConfirmBankAccount.setError("Enter Correct Confirm Account Number");
                                        } else {
                                            // The bank details are flattened into one labelled
                                            // string that is sent as the withdrawal details, using
                                            // the confirmed account number.
                                            wdetails = "Name = " + labelname.getText().toString() + " Bank Name = " + bank_name.getText().toString()+ " Ac Number = " + etConfirmBankAccount.getText().toString()+  " Branch Name = " + branch_name.getText().toString()+ " IFSC CODE = " + ifsc_code.getText().toString();
                                            checkAndSendW(etwalletTxt, wdetails);
                                        }

                                    } else {
                                        // The confirmation must be non-empty and equal the first
                                        // entry ignoring case, so an empty first entry fails
                                        // whenever the confirmation has text. The name is not
                                        // checked on this path.
                                        if (!etConfirmUpi.getText().toString().isEmpty() && etConfirmUpi.getText().toString().equalsIgnoreCase(upinumber.getText().toString())) {
                                            wdetails = "Name = " + labelname.getText().toString() + " " + selectedPaymentMethod + " "+ etConfirmUpi.getText().toString();
                                            checkAndSendW(etwalletTxt, wdetails);
                                        } else {
                                            etConfirmUpi.setError("Enter Valid Upi Id");
                                        }
                                    }
                                }
                            }
                        });
                    } else {
                    // On a status other than "1", the Toast shows the status value and no handler
                    // is attached on this pass.
                    Toast.makeText(WithdrwCash.this, "" + response.body().getStatus(), Toast.LENGTH_SHORT).show();
                }
            }
        }
// After a network failure, the button keeps any listener that an earlier successful fetch
// attached, or none.
@Override
public void onFailure(Call<ProfileModel> call, Throwable t) {
        Toast.makeText(WithdrwCash.this, "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();

        }
        });
        }

/**
 * Posts the package name, the user id, the raw amount text and the details string.
 */
private void checkAndSendW(String etwalletTxt, String w_details) {
        // One request at a time: the button comes back only when the request fails
        withdrawbtn.setEnabled(false);
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        apiInterface.send_with(getPackageName(),sessionManager.getUid(), etwalletTxt, w_details).enqueue(new Callback<AddCashModel>() {
@Override
public void onResponse(Call<AddCashModel> call, Response<AddCashModel> response) {
        if (response.isSuccessful()) {
        // On success the button is left disabled, so the same withdrawal cannot be resubmitted
        // from this screen instance.
        if (response.body().getStatus().equalsIgnoreCase("1")) {
            // Only the withdrawal flag is written here; the transaction flag keeps its previous
            // value.
            sessionManager.setWithdrawHistory("1");

AlertDialog.Builder builder = new AlertDialog.Builder(WithdrwCash.this);
        View customDialogView = getLayoutInflater().inflate(R.layout.custom_dialog_success, null);
        builder.setView(customDialogView);

// Find the OK button in the custom dialog layout
final Button okButton = customDialogView.findViewById(R.id.okButton);

// Create the AlertDialog
final AlertDialog dialog = builder.create();

// Set dialog to not dismiss on touch outside
        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be dismissed by the back key or by outside taps, so OK, which leads to
        // MainActivity, is the only way on.
        dialog.setCancelable(false);

// Show the dialog
        dialog.show();

// Set OK button click listener
        okButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        dialog.dismiss(); // Close the dialog

        startActivity(new Intent(WithdrwCash.this, MainActivity.class));
        // finish removes this form from the back stack, so pressing back in MainActivity does not
        // return to the submitted form.
        finish();
        }
        });


        } else {
        withdrawbtn.setEnabled(true);
        Toast.makeText(WithdrwCash.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
        }
        } else {
        // An HTTP error re-enables the button without a message, so the user can retry.
        withdrawbtn.setEnabled(true);
        }
        }

@Override
public void onFailure(Call<AddCashModel> call, Throwable t) {
    withdrawbtn.setEnabled(true);
    Toast.makeText(WithdrwCash.this, "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();

        }
        });
        }

/**
 * Fetches the profile on every return to the foreground, refreshing the shown balance and the
 * amount the withdraw check compares against.
 */
@Override
protected void onResume() {
        checkAndSend();
        super.onResume();
        }
        }
