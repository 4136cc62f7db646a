/*
 * Runs a timed higher-lower guessing screen: each of three buttons draws a new random number and
 * scores 10 if it is higher than, lower than or equal to the one shown. The score is read from and
 * written to the stage store through DataBaseGame, so it builds up across visits. Reaching 210
 * opens correct_Answer, while a miss with no attempts left resets the stored score to 190 and
 * restarts this screen. A 90-second countdown costs three attempts through check() when it runs
 * out, and onStop and onRestart pause and restart it.
 */
package com.mivotia.guessgame;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class HardLvel__FirstStadge extends AppCompatActivity {

    Button high,low,equal;
    TextView guessview,scoorview,attempetview,countview,textView;
    /**
     * The number each press is compared against; after every press it becomes the number just
     * drawn.
     */
    int NumGenerated;
    DataBaseGame dataBaseScoor;
    MediaPlayer mediaPlayer;
    Random rand = new Random();
    Button button;
    CountDownTimer countDownTimer;
    boolean  win = false ;
    /**
     * attempets starts at 5; a correct press adds one back only below 5, so it never rises above
     * 5.
     */
    int yourscoor = 0 ;int  attempets  = 5;
    /**
     * 0 while the countdown may still run; onFinish sets it to 1, which lets check() apply its
     * penalty and stops onRestart from starting the timer again.
     */
    int check = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hard_lvel___first_stadge);

        /// var ///
        dataBaseScoor =  new DataBaseGame(this);
        yourscoor = dataBaseScoor.ViewSCOORSTADGES();
        // Only when the stored stage score reads 0 is SCOORSTADGES(0) called, ahead of any of this
        // class's updateSCOORSTADGES(1, ...) writes.
        if(yourscoor == 0) {
            dataBaseScoor.SCOORSTADGES(0);
        }
        // The first shown number is 0 to 29, while every later draw is 0 to 39.
        NumGenerated = new Random().nextInt(30) ;
        high = (Button) findViewById(R.id.button9);
        low = (Button) findViewById(R.id.button10);
        equal = (Button) findViewById(R.id.button11);
        countview = (TextView) findViewById(R.id.textView5);
        guessview = (TextView) findViewById(R.id.textView6) ;
        scoorview = (TextView) findViewById(R.id.textView4);
        attempetview = (TextView)findViewById(R.id.textView3);
        attempetview.setText(String.valueOf(attempets));
        guessview.setText(Integer.toString(NumGenerated));
        scoorview.setText(Integer.toString(yourscoor));
        button=(Button)findViewById(R.id.button18);
        textView=(TextView)findViewById(R.id.tra3);

        ///// COUNTDOWN TIMER //////
        countDownTimer = new CountDownTimer(90000, 1000) {

            public void onTick(long millisUntilFinished) {
                countview.setText("Seconds remaining: " + millisUntilFinished/1000);
            }

            // Running out of time does not end the round; it plays the end sound and hands over to
            // check(), and the buttons keep working.
            public void onFinish() {
                countDownTimer.cancel();
                if(mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.timerend);
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
                countview.setText("Time Finished" );
                check = 1;
                check();
            }
        };

        countDownTimer.start();
          ///// GAME ////
        high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!win){
                    // Each press draws a fresh 0 to 39 number and the player bets on how it
                    // compares with the one on screen, e.g. shown 12 and drawn 25 makes higher
                    // correct.
                    int  NumGuessed = rand.nextInt(40);
                    guessview .setText(Integer.toString(NumGuessed));
                    if(NumGuessed > NumGenerated) {
                        yourscoor += 10;
                        scoorview.setText(Integer.toString(yourscoor));
                        // Score moves in steps of 10, so from 190 two correct presses reach 210. A
                        // stage reopened with 210 or more already saved is won by the next one.
                        if(yourscoor >= 210){
                            dataBaseScoor.updateSCOORSTADGES(1,yourscoor);
                            Intent go = new Intent(getApplicationContext(),correct_Answer.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("Level",9);
                            go.putExtras(bundle);
                            startActivity(go);
                            // finish() does not leave this handler, so the attempt refund and the
                            // NumGenerated update below still run on the closing screen.
                            finish();
                        }
                        // A correct press refunds one attempt, up to the cap of 5.
                        if(attempets < 5) {
                            attempets++;
                            attempetview.setText(String.valueOf(attempets));
                        }
                    }
                    else if(attempets == 0) {
                        // Zero is checked before the decrement, so from 5 attempts the sixth miss
                        // in a row fails.
                        Toast.makeText(getApplicationContext(), "You Failed", Toast.LENGTH_SHORT).show();
                        if(mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.timerend);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        // The field is set as well as the store because onStop writes yourscoor to
                        // the store when this screen closes; without it the old score would
                        // overwrite 190.
                        yourscoor = 190;
                        dataBaseScoor.updateSCOORSTADGES(1, 190);
                        // Failure restarts this same screen, which reads the 190 back in onCreate.
                        Intent i = new Intent(getApplicationContext(), HardLvel__FirstStadge.class);
                        startActivity(i);
                        finish();
                    }
                    else {
                        if(mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        attempets--;
                        attempetview.setText(String.valueOf(attempets));
                    }
                    // The drawn number becomes the new reference whether the press scored or not,
                    // so the next press is judged against what is now on screen.
                    NumGenerated  = NumGuessed ;
                }
            }
        });

        low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!win){
                    int  NumGuessed = rand.nextInt(40);
                    guessview .setText(Integer.toString(NumGuessed));
                    // Same flow as the higher button, with the comparison reversed.
                    if(NumGuessed < NumGenerated){
                        yourscoor+=10 ;
                        scoorview.setText(Integer.toString(yourscoor));
                        if(yourscoor >= 210){
                            dataBaseScoor.updateSCOORSTADGES(1,yourscoor);
                            Intent go = new Intent(getApplicationContext(),correct_Answer.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("Level",9);
                            go.putExtras(bundle);
                            startActivity(go);
                            finish();
                        }
                        if(attempets < 5) {
                            attempets++;
                            attempetview.setText(String.valueOf(attempets));
                        }
                    }
                    else if(attempets == 0){
                        Toast.makeText(getApplicationContext(), "You Failed", Toast.LENGTH_SHORT).show();
                        if(mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.timerend);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        yourscoor = 190;
                        dataBaseScoor.updateSCOORSTADGES(1, 190);
                        Intent i = new Intent(getApplicationContext(),  HardLvel__FirstStadge.class);
                        startActivity(i);
                        finish();
                    }
                    else{
                        if(mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        attempets--;
                        attempetview.setText(String.valueOf(attempets));
                    }
                    NumGenerated = NumGuessed ;
                }

            }
        });

        equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!win){
                    int  NumGuessed = rand.nextInt(40);
                    guessview .setText(Integer.toString(NumGuessed));
                    // Equal scores only when the draw repeats the shown number exactly, about 1
                    // chance in 40 when that number lies in 0 to 39.
                    if(NumGuessed == NumGenerated){
                        yourscoor+=10 ;
                        scoorview.setText(Integer.toString(yourscoor));
                        if(yourscoor >= 210){
                            dataBaseScoor.updateSCOORSTADGES(1,yourscoor);
                            Intent go = new Intent(getApplicationContext(),correct_Answer.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("Level",9);
                            go.putExtras(bundle);
                            startActivity(go);
                            finish();
                        }
                        if(attempets < 5) {
                            attempets++;
                            attempetview.setText(String.valueOf(attempets));
                        }
                    }
                    else if(attempets == 0){
                        Toast.makeText(getApplicationContext(), "You Failed", Toast.LENGTH_SHORT).show();
                        if(mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.timerend);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        yourscoor = 190;
                        dataBaseScoor.updateSCOORSTADGES(1, 190);
                        Intent i = new Intent(getApplicationContext(),  HardLvel__FirstStadge.class);
                        startActivity(i);
                        finish();
                    }
                    else {
                        if(mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.wrong);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        attempets--;
                        attempetview.setText(String.valueOf(attempets));
                    }
                    NumGenerated = NumGuessed ;
                }
            }
        });
    }

    //////////// END GAME /////
    @Override
    protected void onStop() {
        super.onStop();
        countDownTimer.cancel();
        // Saving on every stop keeps the running score when the player leaves, and onCreate reads
        // it back on the next visit.
        dataBaseScoor.updateSCOORSTADGES(1,yourscoor);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on screen: the countdown that onStop cancelled starts again, unless time ran out.
        if(check == 0) {
            // start() counts from the full 90 seconds again rather than from where it was
            // cancelled.
            countDownTimer.start();
        }
    }

        //////////CHECK THE COND OF GAME ///
    public void check(){
        if(check == 1) {
            // With 5 attempts this leaves 2, as the toast says; 3 or 4 leave 0 or 1, and with 2 or
            // fewer nothing changes and no message appears.
            if(attempets >2) {
                attempets -= 3;
                attempetview.setText(String.valueOf(attempets));
                Toast.makeText(getApplicationContext(), "Now You Have Two Attempts", Toast.LENGTH_LONG).show();
            }
        }
    }
    /// TRANSLATE /////
    public void translate(View view){
        // The label decides which language comes next: while it reads Translate the Arabic prompt
        // and label are set, otherwise the English ones return.
        if(button.getText().toString().equals("Translate")){

            textView.setText("خمن قيمة الرقم التالي");
            button.setText("ترجم");
        }
        else{
            textView.setText("Guess the value of the next number");
            button.setText("Translate");
        }
    }
}
