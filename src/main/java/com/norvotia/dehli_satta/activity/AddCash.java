/*
 * Takes a deposit amount and a payment app choice, then starts a UPI payment through
 * EasyUpiPayment to the UPI ID and name held in SessionManager. pay() validates the input, and
 * pay(String, PaymentApp) builds and launches the transaction. The PaymentStatusListener callbacks
 * route the result, and on SUCCESS checkDataServer reports the deposit to the server through
 * Retrofit. When the server answers with status "1", DepositHistory opens. The amount field links
 * the two halves: the callback reports whatever pay() last validated.
 */
package com.norvotia.dehli_satta.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvotia.dehli_satta.Model.DepositModel.AddCashModel;
import com.norvotia.dehli_satta.R;
import com.norvotia.dehli_satta.Utility.Constant;
import com.norvotia.dehli_satta.Utility.SessionManager;
import com.norvotia.dehli_satta.services.ApiClient;
import com.norvotia.dehli_satta.services.ApiInterface;

import dev.shreyaspatil.easyupipayment.EasyUpiPayment;
import dev.shreyaspatil.easyupipayment.exception.AppNotFoundException;
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener;
import dev.shreyaspatil.easyupipayment.model.PaymentApp;
import dev.shreyaspatil.easyupipayment.model.TransactionDetails;

import java.util.Calendar;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddCash extends AppCompatActivity implements PaymentStatusListener {
    /**
     * Set to a time-based value in initViews and replaced by a new value for every payment
     * attempt.
     */
    private String transactionId;
    private TextView pay_tv;
    /**
     * Written in pay() and read later in onTransactionCompleted, so it must still hold the paid
     * amount when the payment app returns.
     */
    private String amount;
    private EditText edAmount;
    private RadioGroup radioAppChoice;
    private TextView statusView;
    private EasyUpiPayment easyUpiPayment;
    SessionManager sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cash);
        initViews();


        pay_tv.setOnClickListener(view -> pay());
    }

    private void initViews() {
        sessionManager=new SessionManager(this);
        // This first value is always overwritten in pay(String, PaymentApp) before any payment
        // uses it.
        transactionId = "TID" + System.currentTimeMillis();
        pay_tv = findViewById(R.id.pay_tv);
        edAmount = findViewById(R.id.edstsrs);
        radioAppChoice = findViewById(R.id.radioAppChoice);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void pay() {
        amount = edAmount.getText().toString();
        int id = radioAppChoice.getCheckedRadioButtonId();
        // The pattern accepts only 1 to 9 digits, so signs, decimals and spaces are rejected. The
        // largest accepted value, 999,999,999, still fits the int that parseInt returns.
        if (amount.isEmpty() || !amount.matches("\\d{1,9}")) {
            Toast.makeText(this, "Enter Valid Amount", Toast.LENGTH_SHORT).show();
            edAmount.setError("Enter Valid Amount");
        } else {
            // The minimum is kept as a string and parsed at each check. For example, a stored
            // "100" and an input of "50" give the minimum-amount error.
            if (Integer.parseInt(amount) < Integer.parseInt(sessionManager.getKeyMinDepost())) {
                Toast.makeText(this, "Enter Minimum Amount" + sessionManager.getKeyMinDepost(), Toast.LENGTH_SHORT).show();
                edAmount.setError("Enter Minimum Amount" + sessionManager.getKeyMinDepost());
            } else if (id != -1) {
                PaymentApp app;
                // Maps each of the four radio button IDs to its PaymentApp; any other ID throws.
                switch (id) {
                    case R.id.app_bhim_upi:
                        app = PaymentApp.BHIM_UPI;
                        break;
                    case R.id.app_amazonpay:
                        app = PaymentApp.AMAZON_PAY;
                        break;
                    case R.id.app_google_pay:
                        app = PaymentApp.GOOGLE_PAY;
                        break;
                    case R.id.app_paytm:
                        app = PaymentApp.PAYTM;
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + radioAppChoice.getId());
                }
                pay(amount, app);
            } else {
                Toast.makeText(this, "Select Payment Option", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * The first digit is drawn from 1–9, so the 11-digit string never starts with zero. The result
     * therefore always lies between 10,000,000,000 and 99,999,999,999, which needs a long rather
     * than an int.
     */
    public long generateID() {
        Random rng = new Random();
        char[] digits = new char[11];
        digits[0] = (char) (rng.nextInt(9) + '1');
        for (int i = 1; i < 11; i++) {
            digits[i] = (char) (rng.nextInt(10) + '0');
        }
        return Long.parseLong(new String(digits));
    }

    private void pay(String amount, PaymentApp app) {
        int millis = Calendar.getInstance().get(Calendar.MILLISECOND);
        // millis (0–999) times 216,000 stays within int, at most 215,784,000. For example, millis
        // 5 gives 1080000, and with an ID of 12345678901 the result is "TID108000012345678901".
        transactionId = "TID" + (((millis * 60) * 60) * 60) + generateID();
        // The whole-number input is sent with ".00" appended, so "500" becomes "500.00". The same
        // transactionId serves as both the transaction ID and the reference ID.
        EasyUpiPayment.Builder builder = new EasyUpiPayment.Builder(this)
                .setPayeeVpa(sessionManager.getUpi())
                .setPayeeName(sessionManager.getuNAME() + "")
                .setPayeeMerchantCode("")
                .setTransactionId(transactionId)
                .setTransactionRefId(transactionId)
                .setDescription("Pay for a service")
                .setAmount(amount + ".00")
                .with(app);
        // build() throws AppNotFoundException when the chosen app is not installed; the method
        // then shows a toast and returns without starting a payment.
        try {
            easyUpiPayment = builder.build();
        } catch (AppNotFoundException e) {
            toast("Selected payment app is not installed");
            return;
        }
        easyUpiPayment.startPayment();
        // Registers this activity to receive onTransactionCompleted or onTransactionCancelled for
        // the started payment.
        easyUpiPayment.setPaymentStatusListener(this);

    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }


    /**
     * Sends the package name, the stored uid, the given code, the amount and the payment app's
     * reference ID. enqueue runs the call asynchronously, and Retrofit delivers the callbacks on
     * Android's main thread, so the toasts and the activity start can run directly.
     */
    private void checkDataServer(String cashCode, String amount, String transactionRefId) {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);
        Call<AddCashModel> call = apiInterface.addCsh(getPackageName(),sessionManager.getUid(), cashCode, amount, transactionRefId);
        call.enqueue(new Callback<AddCashModel>() {
            @Override
            public void onResponse(Call<AddCashModel> call, Response<AddCashModel> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(AddCash.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    // Only status "1" opens DepositHistory. Status "2" and every other value show
                    // the same warning toast, and a non-2xx response shows just the HTTP code.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        Toast.makeText(AddCash.this, "\n" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(AddCash.this, DepositHistory.class);
                        AddCash.this.startActivity(intent);
                    }else if (response.body().getStatus().equalsIgnoreCase("2")){
                        Toast.makeText(AddCash.this, "Waring Setting Code: 0 \n" + response.body().getMessage(), Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(AddCash.this, "Waring Setting Code: 0 \n" + response.body().getMessage(), Toast.LENGTH_LONG).show();

                    }

                } else {
                    Toast.makeText(AddCash.this, "Error Code or Message : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddCashModel> call, Throwable t) {
                // Reached when the request cannot complete or the response cannot be converted;
                // only a toast is shown.
                Toast.makeText(AddCash.this, "Error Code or Message : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }


        });
    }


    @Override
    public void onTransactionCompleted(TransactionDetails transactionDetails) {
        // The status is matched by its string form. SUCCESS reports the deposit with
        // Constant.TRCOde and the payment app's reference ID. SUBMITTED shows a pending notice,
        // FAILURE shows the status, and any other status shows nothing.
        if (transactionDetails.getTransactionStatus().toString().equalsIgnoreCase("SUCCESS")) {
            checkDataServer(Constant.TRCOde, amount, transactionDetails.getTransactionRefId());

        }else if(transactionDetails.getTransactionStatus().toString().equalsIgnoreCase("SUBMITTED")){
            Toast.makeText(this, "Payment Status " + transactionDetails.getTransactionStatus()
                    +" If your Payment Deducted Please wait for 48 Hours Your payment will revert by your payment partner", Toast.LENGTH_SHORT).show();
        }else if (transactionDetails.getTransactionStatus().toString().equalsIgnoreCase("FAILURE")) {
            Toast.makeText(this, "Payment Status " + transactionDetails.getTransactionStatus(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onTransactionCancelled() {
        // A cancelled payment only shows a toast; nothing is sent to the server.
        Toast.makeText(this, "Payment Cancelled by User ", Toast.LENGTH_SHORT).show();
    }


}
