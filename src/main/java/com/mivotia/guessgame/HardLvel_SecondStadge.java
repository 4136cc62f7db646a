/*
 * Runs a timed puzzle screen where the player types the two missing terms of a number sequence. It
 * starts with the score read from DataBaseGame and five attempts. A 90-second CountDownTimer
 * updates the countdown label; when it expires it sets check to 1 and calls check(), which trades
 * three attempts for revealing the first answer. Each press of the check button either adds 30
 * points, saves them and opens correct_Answer, costs one attempt, or (at zero attempts) stores 190
 * as the score and returns to HardLvel__FirstStadge.
 */
package com.mivotia.guessgame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class HardLvel_SecondStadge extends AppCompatActivity {
    TextView countview ;
    TextView scoorview;
    TextView attempetview;
    TextView textView;
    Button button;
    CountDownTimer countDownTimer;
    DataBaseGame dataBaseScoor;
    /**
     * Wrong answers left. The stage fails only on a wrong answer made while this is already 0, so
     * from 5 the sixth wrong answer fails.
     */
    int attempets=5;
    int Scoor =0;
    TextView sequenceview;
    Button checksequence;
    EditText num1,num2;
    /**
     * 0 while the countdown may still run and 1 once it has finished; onRestart reads it so an
     * expired timer is not started again.
     */
    int check =0;
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hard_lvel__second_stadge);
        dataBaseScoor = new DataBaseGame(this);
        countview = (TextView) findViewById(R.id.textView5);
        scoorview=(TextView) findViewById(R.id.textView4);
        attempetview = (TextView) findViewById(R.id.textView3);
        sequenceview = (TextView) findViewById(R.id.textView12);
        attempetview.setText(String.valueOf(attempets));
        checksequence = (Button) findViewById(R.id.button12);
        num1 = (EditText) findViewById(R.id.editText);
        num2 = (EditText) findViewById(R.id.editText2);
        // The running score carries over from earlier stages through the database rather than
        // starting at 0.
        Scoor = dataBaseScoor.ViewSCOORSTADGES();
        textView = (TextView) findViewById(R.id.textView20);
        button = (Button) findViewById(R.id.transl3);
        scoorview.setText(Integer.toString(Scoor));

        // 90000 ms in total with a tick every 1000 ms, so the label counts down in whole seconds
        // from about 90.
        countDownTimer = new CountDownTimer(90000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {
                countview.setText("Seconds remaining: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Any earlier player is released before a new one is created; every sound in this
                // class follows the same pattern.
                if(mediaPlayer != null) mediaPlayer.release();
                mediaPlayer= MediaPlayer.create(getApplicationContext(),R.raw.timerend);
                mediaPlayer.setLooping(false);
                mediaPlayer.start();

                countview.setText("Time Finished");
                // Set before calling check(), which acts only when this flag is 1.
                check=1;
                check();
            }
        };

        countDownTimer.start();

        checksequence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both boxes must hold text before any parsing; an empty box only shows a toast
                // and costs no attempt.
                if((num1.getText().toString().length()!=0) && num2.getText().toString().length()!=0)
                {
                    // Exact double equality: the typed text must parse to the same double as these
                    // literals, so "569.53125" matches but a rounded "569.53" counts as wrong.
                    if(Double.parseDouble(String.valueOf(num1.getText()))==569.53125 && Double.parseDouble(String.valueOf(num2.getText()))==1281.445313)
                    {
                        Scoor+=30;
                        // Saved at once so the next screen can read the new total back with
                        // ViewSCOORSTADGES.
                        dataBaseScoor.updateSCOORSTADGES(1,Scoor);
                        scoorview.setText(Integer.toString(Scoor));
                        sequenceview.setText("50 , 112.5 , 253.125 , 569.53125 , 1281.445313");
                        Intent go = new Intent(getApplicationContext(),correct_Answer.class);
                        Bundle extra= new Bundle();
                        extra.putInt("Level",10);
                        go.putExtras(extra);
                        startActivity(go);
                        finish();
                    }
                    else if(attempets==0){
                        Toast.makeText(getApplicationContext(),"You Failed", Toast.LENGTH_SHORT).show();
                        if(mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.timerend);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        // Failing overwrites the stored score with the fixed value 190 instead of
                        // keeping the running total.
                        dataBaseScoor.updateSCOORSTADGES(1,190);
                        Intent i = new Intent(getApplicationContext(),HardLvel__FirstStadge.class);
                        startActivity(i);
                        finish();
                    }
                    else {
                        if(mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer= MediaPlayer.create(getApplicationContext(),R.raw.wrong);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        attempets--;
                        attempetview.setText(String.valueOf(attempets));
                    }
                }
                else  {Toast.makeText(getApplicationContext(),"Missed Number",Toast.LENGTH_LONG).show(); }
            }
        });


    }
    @SuppressLint("ResourceAsColor")
    public void check(){
        if(check==1){
            if(attempets>2) {
                attempets -= 3;
                attempetview.setText(String.valueOf(attempets));
                sequenceview.setText("50 , 112.5 , 253.125 , 569.53125 ,....");
                num1.setText("569.53125");
                num1.setEnabled(false);
                num1.setTextColor(ContextCompat.getColor(this, R.color.mycolor3));
                Toast.makeText(getApplicationContext(), "First Number is 569.53125 \nNow You Have Two Attempts", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onStop() {
        countDownTimer.cancel();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on screen: the countdown that onStop cancelled starts again, unless time ran out.
        if(check == 0) {
            // CountDownTimer.start() counts from the full 90 seconds again, not from where onStop
            // cancelled it.
            countDownTimer.start();
        }
    }
    /**
     * The button's own label serves as the state: "Translate" means the English text is showing,
     * so a press switches to Arabic and relabels the button, and the next press switches back.
     */
    public void tra(View view){
        if(button.getText().toString().equals("Translate")){
            textView.setText("حل المتتابعة التاليه");
            button.setText("ترجم");
        }
        else{
            textView.setText("Solve The Following Sequential");
            button.setText("Translate");
        }

    }
}
