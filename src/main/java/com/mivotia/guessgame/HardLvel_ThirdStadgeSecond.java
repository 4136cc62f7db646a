/*
 * Runs a timed puzzle screen where the player fills seven number boxes and checks them against a
 * fixed answer with one button. onCreate loads the saved stage score, starts a 90-second countdown
 * and wires the check button. A right answer adds 20 points, stores the score and opens
 * correct_Answer. A wrong answer costs an attempt, and a wrong answer with no attempts left resets
 * the stored stage score and returns to HardLvel__FirstStadge. When the countdown ends, check()
 * trades three attempts for two filled-in digits.
 */
package com.mivotia.guessgame;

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

public class HardLvel_ThirdStadgeSecond extends AppCompatActivity {

    DataBaseGame dataBaseScoor;
    EditText editText1,editText2,editText3,editText4,editText5,editText6,editText7;
    Button button,button1;
    TextView scoorview,attemps,timer,textView;
    MediaPlayer mediaPlayer;
    CountDownTimer countDownTimer;

    /**
     * Scoor is replaced by the saved stage score in onCreate; attempets starts at 5 and the
     * correct branch never raises it above 5.
     */
    int Scoor = 0 ,attempets = 5;
    /**
     * Set to 1 only by the timer's onFinish; check() acts on it, and onRestart reads it to keep a
     * finished countdown from starting again.
     */
    int check = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hard_lvel__third_stadge_second);

        /// VAR ///
        dataBaseScoor = new DataBaseGame(this);

        scoorview = (TextView) findViewById(R.id.scoor);
        attemps = (TextView) findViewById(R.id.attemps);
        timer =(TextView) findViewById(R.id.timer);
        attemps.setText(String.valueOf(attempets));
        textView=(TextView) findViewById(R.id.textView22);
        button1=(Button) findViewById(R.id.trans3);
        editText1=(EditText) findViewById(R.id.t1);
        editText2=(EditText) findViewById(R.id.t2);
        editText3=(EditText) findViewById(R.id.t3);
        editText4=(EditText) findViewById(R.id.t4);
        editText5=(EditText) findViewById(R.id.t5);
        editText6=(EditText) findViewById(R.id.t7);
        editText7=(EditText) findViewById(R.id.t8);

        // The stage score carries over from earlier screens, so points earned here go on top of
        // it, e.g. a saved 210 becomes 230 after a correct answer.
        Scoor = dataBaseScoor.ViewSCOORSTADGES();
        scoorview.setText(String.valueOf(Scoor));
        button = (Button) findViewById(R.id.button13);
                    /// COUNT TIMER
        countDownTimer = new CountDownTimer(90000, 1000) {


            public void onTick(long millisUntilFinished) {
                timer.setText("Seconds remaining: " + millisUntilFinished/1000);
            }

            // Running out of time does not end the round: the end sound plays, check() gives a
            // hint at the cost of three attempts, and the player can keep answering.
            public void onFinish() {
                if(mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.timerend);
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
                timer.setText("Time Finished" );
                 check = 1;
                check();
            }
        };

        countDownTimer.start();


       ///// CHECK THE ANSWER ////
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box only shows a toast; no attempt is used.
                if( editText1.getText().toString().length() == 0 || editText2.getText().toString().length() == 0 || editText3.getText().toString().length() == 0 || editText4.getText().toString().length() == 0 || editText5.getText().toString().length() == 0 || editText6.getText().toString().length() == 0 || editText7.getText().toString().length() == 0 )
                    Toast.makeText(getApplicationContext(), "Missed Number", Toast.LENGTH_LONG).show();
                else{
                    // The boxes must read 3, 1, 2, 2, 3, 2, 1 in order; they are compared as
                    // integers, so a box holding 03 also matches 3.
                    if(Integer.parseInt(editText1.getText().toString()) == 3  && Integer.parseInt(editText2.getText().toString())==1 && Integer.parseInt(editText3.getText().toString())==2 && Integer.parseInt(editText4.getText().toString()) == 2 && Integer.parseInt(editText5.getText().toString()) == 3 && Integer.parseInt(editText6.getText().toString())==2 && Integer.parseInt(editText7.getText().toString())==1){
                        if(attempets<5){
                            attempets++;
                            attemps.setText(String.valueOf(attempets));
                        }
                        Scoor+=20;
                        // The same total goes to both the stage and the level stores under id 1
                        // before leaving.
                        dataBaseScoor.updateSCOORSTADGES(1,Scoor);
                        scoorview.setText(String.valueOf(Scoor));
                        dataBaseScoor.updateSCOORLevel(1,Scoor);
                        Intent go = new Intent(getApplicationContext(),correct_Answer.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("Level",12);
                        go.putExtras(bundle);
                        startActivity(go);
                        finish();
                    }

                    else if(attempets == 0) {
                        // Zero is checked before the decrement, so from 5 attempts five wrong
                        // answers take it down to 0 and the sixth fails.
                        Toast.makeText(getApplicationContext(), "You Failed", Toast.LENGTH_SHORT).show();
                        if(mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.timerend);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        // Failing stores 190 as the stage score and restarts the hard level from
                        // its first stage.
                        dataBaseScoor.updateSCOORSTADGES(1, 190);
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
                            attemps.setText(String.valueOf(attempets));
                    }
                }
            }
        });



    }
    //////////CHECK THE COND OF GAME ///
    public void check(){
        if(check == 1) {
            if(attempets >2) {
                // With the usual 5 attempts this leaves 2, as the toast says; 3 or 4 leave 0 or 1,
                // and with 2 or fewer no hint is given.
                attempets -= 3;
                attemps.setText(String.valueOf(attempets));
                // The first and sixth boxes get their correct digits and are locked so the hint
                // cannot be edited away.
                editText1.setText("3");
                editText6.setText("2");
                editText1.setEnabled(false);
                editText6.setEnabled(false);
                editText1.setTextColor(ContextCompat.getColor(this, R.color.mycolor3));
                editText6.setTextColor(ContextCompat.getColor(this, R.color.mycolor3));
                Toast.makeText(getApplicationContext(), "Part Of Solution is 2 and 3 "+"\n"+"Now You Have Two Attempts", Toast.LENGTH_LONG).show();
            }
        }
    }

    ////////// END GAME //////
    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here keeps onFinish, and with it the hint and penalty, from firing while the
        // screen is not visible.
        countDownTimer.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on screen: the countdown that onStop cancelled starts again, unless time ran out.
        if(check == 0) {
            // start() counts from the full 90 seconds again, not from where onStop cut it off.
            countDownTimer.start();
        }
    }
    /// TRANSLATE
    public void tr(View view){
        // The button label sets the direction: while it reads Translate the Arabic prompt and
        // label are shown, otherwise the English ones return.
        if(button1.getText().toString().equals("Translate")){
            textView.setText("احسب مجموع الرقم السابق مع أقل عدد ممكن من الارقام التاليه");
            button1.setText("ترجم");
        }
        else{
            textView.setText("Calculate the sum of the previous number with as few as possible");
            button1.setText("Translate");
        }
    }
}
