/*
 * Runs a timed puzzle screen with ten number fields, all of which must match a fixed answer key.
 * The score is loaded from DataBaseGame and the player starts with five attempts. A correct
 * submission adds 20 points, saves them and opens correct_Answer with Level 11. A wrong one costs
 * an attempt, and a wrong one at zero attempts stores 190 as the score and returns to
 * HardLvel__FirstStadge. When the 90-second timer ends it sets check to 1 and calls check(), which
 * trades three attempts for two revealed fields; onStop cancels the timer and onRestart restarts
 * it unless time already ran out.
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

public class HardLvel_ThirdStadgeFirst extends AppCompatActivity
{
    int Scoor =0;
    /**
     * Wrong answers left. The stage fails only on a wrong submission made while this is already 0.
     */
    int attempets=5;
    TextView scoorview , attemps , timer ;
    TextView textView;
    Button button,button1;
    /**
     * Fields t1 to t10, compared in order against the answer key 4, 2, 1, 2, 1, 1, 2, 5, 1, 1.
     */
    EditText editText1,  editText2, editText3, editText4 , editText5 , editText6 , editText7,  editText8 , editText9 , editText10;
    DataBaseGame dataBaseScoor;
    CountDownTimer countTimer ;
    /**
     * 0 while timed play continues and 1 after onFinish; it gates both check() and the restart in
     * onRestart.
     */
    int check =0;
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hard_lvel__third_stadge_first);
        dataBaseScoor = new DataBaseGame(this);
        textView = (TextView) findViewById(R.id.textView21);
        button1=(Button) findViewById(R.id.tran3);
        scoorview = (TextView) findViewById(R.id.scoor);
        attemps =(TextView ) findViewById(R.id.attemps);
        timer=(TextView) findViewById(R.id.timer);
        attemps.setText(String.valueOf(attempets));
        editText1 = (EditText) findViewById(R.id.t1);
        editText2 = (EditText) findViewById(R.id.t2);
        editText3 = (EditText) findViewById(R.id.t3);
        editText4 = (EditText) findViewById(R.id.t4);
        editText5 = (EditText) findViewById(R.id.t5);
        editText6 = (EditText) findViewById(R.id.t6);
        editText7 = (EditText) findViewById(R.id.t7);
        editText8 = (EditText) findViewById(R.id.t8);
        editText9 = (EditText) findViewById(R.id.t9);
        editText10 = (EditText) findViewById(R.id.t10);
        // Carries the running total over from earlier stages instead of starting at 0.
        Scoor=dataBaseScoor.ViewSCOORSTADGES();
        scoorview.setText(String.valueOf(Scoor));
        button = (Button) findViewById(R.id.button13);

        // 90-second countdown with 1-second ticks; the label shows whole seconds remaining.
        countTimer = new CountDownTimer(90000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                timer.setText("Seconds remaining: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // The previous player is released before a new one is created, so each sound
                // replaces the last.
                if(mediaPlayer != null) mediaPlayer.release();
                mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.timerend);
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
                timer.setText("Time Finished");
                check=1;
                check();
            }
        };

        countTimer.start();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field must be non-empty. A single blank field only shows "Missed Number"
                // and costs no attempt.
                if((editText1.getText().toString().length()!=0)
                        && (editText2.getText().toString().length()!=0)
                        &&(editText3.getText().toString().length()!=0)
                        && (editText4.getText().toString().length()!=0)
                        &&(editText5.getText().toString().length()!=0)
                        && (editText6.getText().toString().length()!=0)
                        &&(editText7.getText().toString().length()!=0)
                        && (editText8.getText().toString().length()!=0)
                        &&(editText9.getText().toString().length()!=0)
                        && (editText10.getText().toString().length()!=0)) {
                    // Values are compared as ints after parsing, so "04" counts the same as "4".
                    // Because && short-circuits, checking stops at the first field that differs.
                    if (Integer.parseInt(editText1.getText().toString()) == 4
                            && Integer.parseInt(editText2.getText().toString()) == 2
                            && Integer.parseInt(editText3.getText().toString()) == 1
                            && Integer.parseInt(editText4.getText().toString()) == 2
                            && Integer.parseInt(editText5.getText().toString()) == 1
                            && Integer.parseInt(editText6.getText().toString()) == 1
                            && Integer.parseInt(editText7.getText().toString()) == 2
                            && Integer.parseInt(editText8.getText().toString()) == 5
                            && Integer.parseInt(editText9.getText().toString()) == 1
                            && Integer.parseInt(editText10.getText().toString()) == 1)
                    {   if(attempets<5)
                        { attempets++;
                            attemps.setText(String.valueOf(attempets)); }
                        Scoor += 20;
                        // The new total is written to the database right away, so the next screen
                        // starts from it.
                        dataBaseScoor.updateSCOORSTADGES(1, Scoor);
                        scoorview.setText(String.valueOf(Scoor));
                        Intent go = new Intent(getApplicationContext(),correct_Answer.class);
                        Bundle extra= new Bundle();
                        // Only the value 11 under the key "Level" goes in the bundle; the score
                        // travels through the database.
                        extra.putInt("Level",11);
                        go.putExtras(extra);
                        startActivity(go);
                        finish();
                    }
                    else if(attempets==0){
                        Toast.makeText(getApplicationContext(),"You Failed", Toast.LENGTH_SHORT).show();
                        if(mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer= MediaPlayer.create(getApplicationContext(),R.raw.timerend);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        // Failing stores the fixed score 190, discarding the running total, before
                        // going to HardLvel__FirstStadge.
                        dataBaseScoor.updateSCOORSTADGES(1,190);
                        Intent i = new Intent(getApplicationContext(),HardLvel__FirstStadge.class);
                        startActivity(i);
                        finish();
                    }
                    else {
                        if(mediaPlayer != null) mediaPlayer.release();
                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.wrong);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        // With attempts left, a wrong answer costs one and the player stays on
                        // this screen to try again.
                        attempets--;
                        attemps.setText(String.valueOf(attempets));
                    }
                }
                else  {Toast.makeText(getApplicationContext(),"Missed Number",Toast.LENGTH_LONG).show(); }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops further ticks and onFinish while the screen is not visible.
        countTimer.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on screen: the countdown that onStop cancelled starts again, unless time ran out.
        if(check == 0) {
            // start() runs the full 90 seconds again, not the time left when onStop cancelled it.
            countTimer.start();
        }
    }

    @SuppressLint("ResourceAsColor")
    public  void check(){
        if(check==1){
            if(attempets>2) {
                attempets -= 3;
                attemps.setText(String.valueOf(attempets));
                editText1.setTextColor(ContextCompat.getColor(this, R.color.mycolor3));
                editText6.setTextColor(ContextCompat.getColor(this, R.color.mycolor3));
                editText1.setText("4");
                editText6.setText("1");
                // Locked so the revealed values cannot be changed; the other eight fields stay
                // editable.
                editText1.setEnabled(false);
                editText6.setEnabled(false);
                Toast.makeText(getApplicationContext(), "Part Of Solution is 1 and 4 \nNow You Have Two Attempts", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The button label serves as the state: "Translate" means the English instruction is showing,
     * so a press switches to Arabic and relabels the button, and the next press switches back.
     */
    public void translate(View view) {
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
