/*
 * Records a sequence of three kinds of results tapped on coloured buttons, shows them in a
 * horizontal grid and, on demand, shows each kind's share of the last 12 entries. Each tap adds a
 * model to mExamplelist for display and the same code 1, 2 or 3 to ball_aray for counting, so both
 * lists keep the same length and order; undo and clear change both. Every button first checks
 * issub, which starts from the billing library's subscription check and is set true by a valid
 * purchase. While it is false, the buttons only show the subscribe dialog.
 */
package com.dorbetro.baccaratv2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    BillingProcessor bp;



    ImageView telegram_icon;
    TextView red_textview, green_textview, blue_textview;
    Button button;
    CardView blueCardview, greenCardview, redCardview, mainCardview, clearCardview, backCardview;
    /**
     * Parallel to the adapter's list: entry i here is the code of display item i, which the undo
     * handler relies on when it uses the item count as an index.
     */
    ArrayList<Integer> ball_aray=new ArrayList<>();

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    ButtonAdapterModel model;

    /**
     * Read by every button handler; it stays false until the subscription check or a validated
     * purchase sets it.
     */
    Boolean issub=false;

    /**
     * Counts from the most recent calculation; they are reset to zero before each count.
     */
    int bluesize=0, greensize=0, redsize=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView=findViewById(R.id.main_recyclerview);
        blueCardview=findViewById(R.id.blue_button_Cardview);
        greenCardview=findViewById(R.id.green_button_Cardview);
        redCardview=findViewById(R.id.red_button_Cardview);
        mainCardview=findViewById(R.id.main_button);

        blue_textview=findViewById(R.id.blue_textview);
        green_textview=findViewById(R.id.green_textview);
        red_textview=findViewById(R.id.red_textview);

        clearCardview=findViewById(R.id.cardview_clearbutton);
        backCardview=findViewById(R.id.cardview_backbutton);
        telegram_icon = findViewById(R.id.telegram_icon);

        // Final so the click listeners below can capture it; the adapter displays this same list.
        final ArrayList<ButtonAdapterModel> mExamplelist=new ArrayList<>();
        adapter=new ButtonAdapter(mExamplelist, getApplicationContext());

        // The activity passes itself as the billing handler, so the purchase, error and
        // initialisation callbacks further down come back to it.
        bp = BillingProcessor.newBillingProcessor(this, getResources().getString(R.string.google_play_licanse_key), this);
        bp.initialize();

        // Uses the same product id as the subscribe call in isSubAlert; the result decides whether
        // the dialog opens at start.
        issub=bp.isSubscribed("baccarat_1_month_sub");

        if (issub==false){
            isSubAlert();

        }


        telegram_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri webpage = Uri.parse("http://chat.example/channel");
                Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(myIntent);
            }
        });




        backCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(issub){
                    if (adapter.getItemCount() > 0) {
                        mExamplelist.remove(adapter.getItemCount()-1);
                        // The item count is read again after the display removal, so it is one
                        // less than ball_aray's size, which is exactly its last index. For
                        // example, with 5 entries display index 4 goes first, then the count is 4
                        // and ball_aray index 4 is removed. An int argument selects removal by
                        // index, not by value.
                        ball_aray.remove(adapter.getItemCount());
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    isSubAlert();
                }
            }
        });


        clearCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(issub){
                    // Detaching the adapter empties the grid without a notify call; the next
                    // coloured-button tap sets the adapter again and shows the now-empty shared
                    // list.
                    recyclerView.setAdapter(null);
                    // ball_aray gets a new list, but mExamplelist must be cleared in place because
                    // the adapter holds a reference to it.
                    ball_aray=new ArrayList<>();
                    mExamplelist.clear();
                    blue_textview.setText("");
                    green_textview.setText("");
                    red_textview.setText("");
                }else{
                    isSubAlert();
                }
            }
        });




        mainCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issub){
                    // Needs at least 12 entries; with more, only the newest 12 are counted.
                    if(adapter.getItemCount() > 11){
                        // Share of each result over the last 12 entries
                        Integer x = ball_aray.size()-12;
                        bluesize=0;
                        greensize=0;
                        redsize=0;


                        // x is the first index of the window; with 15 entries x is 3 and the loop
                        // reads indices 3 to 14. Both lists have the same size, so x is never
                        // negative here.
                        for(int i = x; i < x+12; i++){

                            int q =ball_aray.get(i);
                            if (q==1){
                                bluesize++;
                            }
                            if (q==2){
                                greensize++;
                            }
                            if (q==3){
                                redsize++;
                            }

                        }


                        // Counts are out of 12, so 3 gives 25.0% and 7 gives 58.333332%. A code
                        // outside 1 to 3 is counted nowhere, so the three shares can total below
                        // 100.
                        float bluepercent=((float) bluesize/12)*100;
                        float greenpercent=((float) greensize/12)*100;
                        float redpercent=((float) redsize/12)*100;

                        // Concatenating a float prints it unrounded, with every digit Java's
                        // default float form gives.
                        blue_textview.setText(bluepercent+"%");
                        green_textview.setText(greenpercent+"%");
                        red_textview.setText(redpercent+"%");


                    }else {
                        // Blanks any earlier result so no stale percentage is shown beside a
                        // sequence that is too short.
                        blue_textview.setText("");
                        green_textview.setText("");
                        red_textview.setText("");
                        Toast.makeText(getApplicationContext(), "You must choose at least 12", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    isSubAlert();
                }

            }
        });

        blueCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(issub){
                    // Caps the sequence at 144 entries, 24 full columns of the six-row grid;
                    // further taps are ignored without a message.
                    if (adapter.getItemCount()<144){
                        Integer g=1;

                        model=new ButtonAdapterModel("P",g);
                        mExamplelist.add(model);
                        adapter.notifyDataSetChanged();
                        // setAdapter runs on every add so the grid is reattached after the clear
                        // button detached it.
                        recyclerView.setAdapter(adapter);
                        // Added right after the display entry so both lists stay in step; code 1
                        // gives the blue card in ButtonAdapter.
                        ball_aray.add(g);
                    }
                }else {
                    isSubAlert();
                }
            }
        });


        greenCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(issub){
                    if (adapter.getItemCount()<144){
                        Integer g=2;
                        // Same steps as the blue handler, with code 2, which gives a green card.
                        model=new ButtonAdapterModel("T",g);
                        mExamplelist.add(model);
                        adapter.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter);
                        ball_aray.add(g);
                    }
                }else {
                    isSubAlert();
                }
            }
        });



        redCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(issub){
                    if (adapter.getItemCount()<144){
                        Integer q=3;
                        // Same steps as the blue handler, with code 3, which gives a red card.
                        model=new ButtonAdapterModel("B",q);
                        mExamplelist.add(model);
                        adapter.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter);
                        ball_aray.add(q);
                    }
                }else {
                    isSubAlert();
                }
            }
        });



        recyclerView.setHasFixedSize(true);
        // With horizontal orientation, a span count of 6 is the number of rows, so entries fill a
        // column of six before the next column starts.
        GridLayoutManager manager=new GridLayoutManager(getApplicationContext(), 6, GridLayoutManager.HORIZONTAL, false);
        manager.setOrientation(GridLayoutManager.HORIZONTAL);
        adapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(manager);



    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        // Only a purchase the library validates unlocks the buttons; an invalid one leaves issub
        // false and shows nothing.
        boolean valid = bp.isValidPurchaseInfo(details);
        if (valid) {
            issub=true;
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Only shows a message; issub is not changed here.
        Toast.makeText(getApplicationContext(),"You already have an existing subscription.",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        System.out.println("Payment failed : "+error);
        // After any billing error the subscribe dialog reopens if issub is still false.
        isSubAlert();

    }

    @Override
    public void onBillingInitialized() {
        // Once billing is ready, the dialog is shown again if the earlier check found no
        // subscription.
        if (!issub){
            isSubAlert();
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers an activity destroyed before bp was assigned in onCreate.
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }

    /**
     * Shows the subscribe dialog only while issub is false, then returns the flag.
     */
    public Boolean isSubAlert(){
        if(!issub){
            AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
            builder.setTitle("Baccarat");
            builder.setMessage("You must subscribe to continue using the app.");
            builder.setNegativeButton("CANCEL" , new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel reopens the dialog, so without a subscription Cancel does not leave
                    // it closed.
                    isSubAlert();
                }
            });
            builder.setPositiveButton("SUBSCRİBE NOW", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try{
                        // The outcome arrives later through onProductPurchased or onBillingError;
                        // an exception thrown while starting the flow is only printed.
                        bp.subscribe(MainActivity.this,"baccarat_1_month_sub");
                    }catch (Exception e){
                        System.out.println("ABONELİK HATASI : "+e);
                    }
                }
            });
            builder.show();
        }
        return  issub;

    }
}
