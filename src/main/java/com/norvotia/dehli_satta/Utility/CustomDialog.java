/*
 * Edits the coin amount for one number in a list: the constructor stores the title, list position,
 * RecyclerView and current coins, and onCreate builds the view and wires its buttons. Submit
 * checks the typed amount against the session's minimum bet and writes it back through the list's
 * JodiAdapter; remove clears that position; close just dismisses. The RecyclerView's adapter must
 * be a JodiAdapter, or the cast in either handler throws.
 */
package com.norvotia.dehli_satta.Utility;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.dehli_satta.Adapter.JodiAdapter;
import com.norvotia.dehli_satta.R;

public class CustomDialog extends Dialog {
    private String title ;
    int position ;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bet_item_placed);
        sessionManager = new SessionManager(context);
        ImageView closeButton = findViewById(R.id.imageButton);
        TextView jodiTitleTxt = findViewById(R.id.betnum);
        jodiTitleTxt.setText(title);
        EditText inputEditText = findViewById(R.id.entertheamount);
        // Zero shows a hint instead of prefilling, so an untouched field submits empty and is
        // rejected below.
        if(coins==0) {
            inputEditText.setHint(context.getResources().getString(R.string.currency));
        }else {
            inputEditText.setText(String.valueOf(coins));
        }
        TextView submitButton = findViewById(R.id.button4);
        removeItem = findViewById(R.id.removeItemButton);


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Removal uses the stored position, so it targets whatever item sits at that index when
        // pressed.
        removeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JodiAdapter adapter = (JodiAdapter) recyclerView.getAdapter();
                adapter.removeCoin(position);
                dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String enteredAmount = inputEditText.getText().toString();
                if(enteredAmount.length()==0){
                    Toast.makeText(context, "Please enter Amount First", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only whole amounts that fit an int are parsed.
                if(!enteredAmount.matches("\\d{1,9}")){
                    Toast.makeText(context, "Please enter a valid Amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                Integer enteredCoinsInt = Integer.parseInt(enteredAmount);
                // The stored minimum must be a plain integer string, or parseInt throws here.
                Integer minbet = Integer.parseInt(sessionManager.getKeyMinBet());
                // Same as entered < minbet: with minbet 10, an entry of 9 gives 10 and is refused,
                // while 10 gives 11 and passes. The nine-digit cap keeps the +1 from overflowing.
                if((enteredCoinsInt + 1)<=minbet){
                Toast.makeText(context, "Please enter Minimum "+minbet+" Coins for play this number", Toast.LENGTH_SHORT).show();
                }
                else {
                    JodiAdapter adapter = (JodiAdapter) recyclerView.getAdapter();
                    // The title doubles as the number written back for this position.
                    adapter.updateCoinValueAndNumber(position, enteredCoinsInt, title);
                    dismiss();
                }
            }
        });
    }
    Context context;
    TextView removeItem;
    SessionManager sessionManager;
    int coins;
    private View.OnClickListener buttonClickListener;

    /**
     * The context is kept for toasts, resources and the SessionManager created in onCreate.
     */
    public CustomDialog(Context context, String title,int position,RecyclerView recyclerView,int coins, View.OnClickListener buttonClickListener) {
        super(context);
        this.context = context;

        this.title = title;
        this.buttonClickListener = buttonClickListener;
        this.position = position;
        this.recyclerView=recyclerView;
        this.coins=coins;

    }





}
