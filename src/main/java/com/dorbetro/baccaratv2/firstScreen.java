/*
 * Shows a splash layout for two seconds and then starts SecondScreen.
 */
package com.dorbetro.baccaratv2;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

public class firstScreen extends AppCompatActivity {


    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);

        // Runs 2000 ms in total with a 1000 ms tick interval; onTick is empty, so only onFinish
        // acts.
        countDownTimer=new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                Intent intent=new Intent(firstScreen.this,SecondScreen.class);
                startActivity(intent);
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from starting the next screen after this activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
