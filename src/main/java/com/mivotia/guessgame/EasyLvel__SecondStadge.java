/*
 * Runs the easy level's second stage, a sequence puzzle in which the player supplies two missing
 * numbers before a 150-second countdown ends. onCreate loads the stored score, starts the timer
 * and registers the check button's listener. Entering 200 and 250 adds 30 points, stores them,
 * shows the full sequence and opens correct_Answer with Level 2. Wrong input spends attempts, and
 * once none remain it stores 0 and returns to EasyLvel_FirstStadge. When time runs out, check()
 * fills in 200 in exchange for three attempts.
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

public class EasyLvel__SecondStadge extends AppCompatActivity {


    DataBaseGame dataBaseScoor;
      /**
       * num1 and num2 take the two answers, sequenceview shows the puzzle, countview shows the
       * countdown, and textView holds the prompt that tra translates.
       */
      TextView scoorview, attempetview,sequenceview,countview,textView;
      EditText num1,num2;
      int attempets = 5;
      int Scoor =0;
      Button  checksequence,button;
      /**
       * check stays 0 while the countdown runs and becomes 1 when it ends, which enables the hint
       * and stops onRestart from restarting the timer.
       */
      int check = 0;

    CountDownTimer countDownTimer ;
    MediaPlayer mediaPlayer ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_lvel___second_stadge);
        dataBaseScoor  = new DataBaseGame(this);
        // Each sound later releases the player before it and replaces it with one from
        // MediaPlayer.create.
        mediaPlayer = new MediaPlayer();
        countview = (TextView) findViewById(R.id.textView5);
        textView =(TextView) findViewById(R.id.textView16);
        button =(Button)findViewById(R.id.transl);

        scoorview =(TextView)findViewById(R.id.textView4);
        attempetview =(TextView)findViewById(R.id.textView3);
        sequenceview=(TextView)findViewById(R.id.textView12);
        attempetview.setText(String.valueOf(attempets));

        checksequence =(Button)findViewById(R.id.button12);
        num1 = (EditText)findViewById(R.id.editText);
        num2 = (EditText)findViewById(R.id.editText2);

        // The score starts from the stored value, so points earned earlier in the level carry
        // over.
        Scoor =  dataBaseScoor.ViewSCOORSTADGES();
        scoorview.setText(String.valueOf(Scoor));

        countDownTimer =  new CountDownTimer(150000,1000) {
            @Override
            public void onTick(long l) {

                // Whole seconds come from integer division, so 1500 ms left displays as 1.
                countview.setText("Seconds remaining: " + l / 1000);
            }

            @Override
            public void onFinish() {

                // No null test is needed here because onCreate assigned a player before the timer
                // was started.
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.timerend);
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
                countview.setText("Time Finished");
                check = 1;
                check();
            }
        };
        countDownTimer.start();

        checksequence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field only shows a toast and costs no attempt.
                if(num1.getText().toString().length() == 0||
                        num2.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Missed Number", Toast.LENGTH_LONG).show();
                }
                else {

                    // String.valueOf turns each field's text into a string for parsing. 200 and
                    // 250 pass, while 200 and 300 counts as a miss.
                    if(Integer.parseInt(String.valueOf(num1.getText()))==200 && Integer.parseInt(String.valueOf(num2.getText()))==250 ){
                        Scoor=Scoor +30;
                        dataBaseScoor.updateSCOORSTADGES(1,Scoor);
                        scoorview.setText(Integer.toString(Scoor));
                        // The full sequence replaces the partial one that check() may have shown,
                        // just before the screen moves on.
                        sequenceview.setText("50,150,100,200,150,250");
                        Intent go = new Intent(getApplicationContext(),correct_Answer.class);
                        Bundle bundle = new Bundle();

                        bundle.putInt("Level",2);
                        go.putExtras(bundle);
                        startActivity(go);
                        finish();

                    }
                    else {

                        // The zero test runs before the decrement, so a fresh stage fails only on
                        // the sixth wrong guess.
                        if (attempets == 0) {
                            Toast.makeText(getApplicationContext(), "You Failed", Toast.LENGTH_SHORT).show();
                            mediaPlayer.release();
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.timerend);
                            mediaPlayer.setLooping(false);
                            mediaPlayer.start();
                            dataBaseScoor.updateSCOORSTADGES(1, 0);
                            Intent i = new Intent(getApplicationContext(), EasyLvel_FirstStadge.class);
                            startActivity(i);
                            finish();
                        } else {
                            mediaPlayer.release();
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
                            mediaPlayer.setLooping(false);
                            mediaPlayer.start();
                            attempets--;
                            attempetview.setText(String.valueOf(attempets));
                        }

                    }
                }


            }
        });
    }

    @SuppressLint("ResourceAsColor")
    public void check(){
        // The hint costs three attempts and is given only when more than two remain. With 5 left
        // the count becomes 2, and num1 is filled with 200, recoloured and disabled, so only num2
        // can still be edited.
        if(check ==1&&attempets>2){
            attempets = attempets-3;
            attempetview.setText(String.valueOf(attempets));

            Toast.makeText(getApplicationContext(),"First Number is Equal 200 \n" +
                    "Now You Have Two Attempts", Toast.LENGTH_LONG).show();
            num1.setText("200");
            num1.setTextColor(ContextCompat.getColor(this, R.color.mycolor3));
            num1.setEnabled(false);

            // The first five numbers are shown followed by dots, which leaves 250 as the only
            // value still to find.
            sequenceview.setText("50,150,100,200,150,.....");
        }
    }

    @Override
    protected void onStop() {

        // The countdown is cancelled before super.onStop(), so no tick or finish fires while the
        // screen is hidden.
        countDownTimer.cancel();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on screen: the countdown that onStop cancelled starts again, unless time ran out.
        if(check == 0) {
            countDownTimer.start();
        }
    }

    /**
     * The button's current label picks the direction. "Translate" shows the other-language prompt
     * and label, and any other label restores the English prompt.
     */
    public void tra(View view) {
        if(button.getText().toString().equals("Translate")){
            textView.setText("حل المتتابعة التاليه");
            button.setText("ترجم");
        } else {
            textView.setText("Solve The Following Sequential");
            button.setText("Translate");
        }
    }

}
