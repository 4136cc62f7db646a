/*
 * Runs one timed stage of the easy level in which the player fills three number fields and submits
 * them. onCreate loads the running score from DataBaseGame and shows it, then starts a 150-second
 * countdown. When the countdown ends it sets check to 1 and calls check(), which can trade three
 * attempts for revealing the first digit. bu compares the guess with 1, 1, 1. A match adds 20
 * points, stores the score and opens correct_Answer with Level 3. A miss spends an attempt, or
 * once none remain, stores 0 and restarts from EasyLvel_FirstStadge.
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

public class EasyLvel_ThirdStadgeFirst extends AppCompatActivity {

    /**
     * attemps shows the attempts left, scoorview the score and timer the countdown text, while
     * textView holds the task prompt that translate switches between two languages.
     */
    TextView attemps, scoorview,timer,textView;

    Button button;

    /**
     * Scoor is replaced in onCreate by the stored score, and attempets starts at 5 and drops with
     * wrong guesses and with the hint. check turns to 1 only when the countdown ends and stays
     * there.
     */
    int Scoor = 0, attempets = 5,check = 0;

    DataBaseGame dataBaseScoor;

    EditText editText1, editText2, editText3 ;

    MediaPlayer mediaPlayer;

    CountDownTimer countTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_lvel_third_stadge_first);
        dataBaseScoor = new DataBaseGame(this);

        scoorview = (TextView) findViewById(R.id.scoor);
        attemps = (TextView) findViewById(R.id.attemps);
        timer =(TextView)findViewById(R.id.timer);



        attemps.setText(String.valueOf(attempets));
        editText1 = (EditText) findViewById(R.id.editText3);
        editText2 = (EditText) findViewById(R.id.editText4);
        editText3 = (EditText) findViewById(R.id.editText5);
        textView = (TextView) findViewById(R.id.textView14);
        button =(Button) findViewById(R.id.tran);



        Scoor = dataBaseScoor.ViewSCOORSTADGES();
        scoorview.setText(String.valueOf(Scoor));
        // 150000 ms with a 1000 ms interval gives about 150 ticks. Each tick shows whole seconds
        // by integer division, so 149999 ms left displays as 149.
        countTimer =  new CountDownTimer(150000,1000) {
            @Override
            public void onTick(long l) {

                timer.setText("Seconds remaining: " + l / 1000);
            }

            @Override
            public void onFinish() {

                // The previous sound's player is released before a new one is created, so the
                // activity holds at most one player at a time.
                if(mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.timerend);
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
                timer.setText("Time Finished");
                check = 1;
                check();
            }
        };
        countTimer.start();

    }


    @Override
    protected void onStop() {

        super.onStop();
        countTimer.cancel();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on screen: the countdown that onStop cancelled starts again, unless time ran out.
        if(check == 0) {
            countTimer.start();
        }
    }
    @SuppressLint("ResourceAsColor")
    public void check(){


        // The hint costs three attempts and is given only when more than two remain. With 5 left
        // the count becomes 2, and the first field is set to 1, recoloured and disabled. With 2 or
        // fewer left only the sound and the finished text change.
        if(check ==1&&attempets>2){
            attempets = attempets-3;
            attemps.setText(String.valueOf(attempets));
            editText1.setText("1");
            editText1.setTextColor(ContextCompat.getColor(this, R.color.mycolor3));
            editText1.setEnabled(false);
            Toast.makeText(getApplicationContext(),"First Number is 1 \nNow You Have Two Attempts", Toast.LENGTH_LONG).show();
        }
    }





    /**
     * Every field must be non-empty before any parsing happens; an empty field only shows a toast
     * and costs no attempt.
     */
    public void bu(View view) {

        if(editText1.getText().toString().length() == 0 ||
                editText2.getText().toString().length() == 0 ||
                editText3.getText().toString().length() == 0 ) {
            Toast.makeText(getApplicationContext(), "Missed Number", Toast.LENGTH_LONG).show();
        }
        else {
            if(Integer.parseInt(editText1.getText().toString()) == 1&&
                    Integer.parseInt(editText2.getText().toString()) == 1&&
                    Integer.parseInt(editText3.getText().toString()) == 1) {

                // A correct answer adds 20 to the loaded score and passes it with 1 to
                // updateSCOORSTADGES, so the next stage reads the new total. finish() keeps this
                // stage off the back stack after correct_Answer opens.
                Scoor = Scoor + 20;
                dataBaseScoor.updateSCOORSTADGES(1,Scoor);
                scoorview.setText(String.valueOf(Scoor));
                Intent go = new Intent(getApplicationContext(),correct_Answer.class);
                Bundle bundle = new Bundle();

                bundle.putInt("Level",3);
                go.putExtras(bundle);
                startActivity(go);

                finish();


            }
            else {

                // Attempts are checked before they are decremented, so a fresh stage allows six
                // wrong guesses. Five misses take the count from 5 to 0, and the sixth miss, at 0,
                // fails.
                if (attempets == 0){

                    Toast.makeText(getApplicationContext(),"You Failed",Toast.LENGTH_SHORT).show();
                    if(mediaPlayer != null) mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.timerend);
                    mediaPlayer.setLooping(false);
                    mediaPlayer.start();
                    // Failing writes a score of 0 before returning to EasyLvel_FirstStadge, so the
                    // run starts over from nothing.
                    dataBaseScoor.updateSCOORSTADGES(1,0);
                    Intent i = new Intent(getApplicationContext(), EasyLvel_FirstStadge.class);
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




    }

    /**
     * The current button label decides the direction. When it reads "Translate", the
     * other-language prompt and label are shown; otherwise the English prompt and "Translate"
     * label come back, so repeated taps alternate.
     */
    public void translate(View view) {
        if(button.getText().toString().equals("Translate")){
            textView.setText("احسب مجموع الرقم السابق مع أقل عدد ممكن من الارقام التاليه");
            button.setText("ترجم");
        } else {
            textView.setText("Calculate the sum of the previous number with as few as possible");
            button.setText("Translate");
        }

    }
}
