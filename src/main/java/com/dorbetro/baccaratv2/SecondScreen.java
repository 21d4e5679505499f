/*
 * Shows one layout and moves on to MainActivity when it is tapped, keeping no state besides the
 * layout reference.
 */
package com.dorbetro.baccaratv2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Second page, opened by firstScreen. A tap anywhere on it opens MainActivity.
 */
public class SecondScreen extends AppCompatActivity {

    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_screen);

        relativeLayout=findViewById(R.id.seconpage_relativelayout);
        // Listening on the root layout makes the whole page the tap target, and each tap starts
        // another MainActivity because no intent flags are set.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SecondScreen.this,MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
