/*
 * Runs the second part of the easy level's third stage, with four number fields and the same timed
 * pattern as the first part. Here the submit listener is attached in onCreate instead of through a
 * public method. onCreate reads the stored score, starts a 150-second countdown and wires button
 * to compare the fields with 1, 1, 3, 3. A match adds 20 points, stores the score through both
 * updateSCOORSTADGES and updateSCOORLevel, and opens correct_Answer with Level 4. A miss spends an
 * attempt, or at zero stores 0 and returns to EasyLvel_FirstStadge. When time runs out, check()
 * may fill the fourth field in exchange for three attempts.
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

public class EasyLvel_ThirdStadgeSecond extends AppCompatActivity {

    /**
     * attemps, scoorview and timer show the attempts, score and remaining time, and textView holds
     * the prompt that tr swaps between languages.
     */
    TextView attemps,scoorview,textView,timer;

    /**
     * button submits the guess, and button1 is the translate button whose label tr reads to decide
     * which language to show next.
     */
    Button button,button1;

    /**
     * check is 0 while the countdown runs and becomes 1 when it ends, which both unlocks the hint
     * in check() and stops onRestart from restarting the timer.
     */
    int Scoor = 0,attempets = 5,check = 0;

    DataBaseGame dataBaseScoor;

    EditText editText1, editText2, editText3, editText4;

    MediaPlayer mediaPlayer;

    CountDownTimer countDownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_lvel__third_stadge_second);
        dataBaseScoor = new DataBaseGame(this);

        scoorview =(TextView)findViewById(R.id.scoor);
        attemps =(TextView)findViewById(R.id.attemps);
         timer =(TextView)findViewById(R.id.timer);
        textView = (TextView) findViewById(R.id.textView14);
        button1 =(Button) findViewById(R.id.trans);




        attemps.setText(String.valueOf(attempets));



        editText1 = (EditText) findViewById(R.id.editText3);
        editText2 = (EditText) findViewById(R.id.editText4);
        editText3 = (EditText) findViewById(R.id.editText5);
        editText4 = (EditText) findViewById(R.id.editText6);
        button =(Button) findViewById(R.id.button13);
        button1 =(Button) findViewById(R.id.trans);

        // Scoor starts from the stored stage score, so points earned in earlier stages carry into
        // this one.
        Scoor = dataBaseScoor.ViewSCOORSTADGES();
        scoorview.setText(String.valueOf(Scoor));

        /**
         * Count down timer showing the remaining seconds
         *
         */
        countDownTimer =new CountDownTimer(150000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division of the remaining milliseconds gives whole seconds, such as
                // 59999 showing as 59.
                timer.setText("Seconds remaining: " + millisUntilFinished/1000);
            }

            @Override
            public void onFinish() {

                // The player is null until the first sound, hence the null test before releasing
                // it.
                if(mediaPlayer != null) mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.timerend);
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
                timer.setText("Time Finished");
                check = 1;
                check();

            }
        };
        countDownTimer.start();






        // The handler reads all four fields again on every click, so a field that check() filled
        // in counts like typed input.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if(editText1.getText().toString().length() == 0 ||
                        editText2.getText().toString().length() == 0 ||
                        editText3.getText().toString().length() == 0 ||
                        editText4.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Missed Number", Toast.LENGTH_LONG).show();
                }
                else {

                    // The fields must match in order. 1, 1, 3, 3 passes, while 1, 1, 3, 2 or 3, 3,
                    // 1, 1 counts as a miss.
                    if(Integer.parseInt(editText1.getText().toString()) == 1&&
                            Integer.parseInt(editText2.getText().toString()) == 1&&
                            Integer.parseInt(editText3.getText().toString()) == 3&&
                            Integer.parseInt(editText4.getText().toString()) == 3) {

                                // The 20 points are added to the loaded total, which is then
                                // stored both by updateSCOORSTADGES and by updateSCOORLevel, each
                                // with 1 as the first argument.
                                Scoor = Scoor + 20;
                                dataBaseScoor.updateSCOORSTADGES(1,Scoor);
                                scoorview.setText(String.valueOf(Scoor));
                                dataBaseScoor.updateSCOORLevel(1, Scoor);
                                Intent go = new Intent(getApplicationContext(),correct_Answer.class);
                                Bundle bundle = new Bundle();

                                bundle.putInt("Level",4);
                                go.putExtras(bundle);
                                startActivity(go);
                                finish();


                           }
                        else {

                        // Because the zero test comes before the decrement, five misses bring the
                        // count from 5 to 0 and the sixth miss fails.
                        if (attempets == 0){

                            Toast.makeText(getApplicationContext(),"You Failed",Toast.LENGTH_SHORT).show();
                            if(mediaPlayer != null) mediaPlayer.release();
                            mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.timerend);
                            mediaPlayer.setLooping(false);
                            mediaPlayer.start();
                            // The stored score is reset to 0 before the jump back to
                            // EasyLvel_FirstStadge.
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
        });




    }

    @SuppressLint("ResourceAsColor")
    public void check(){
        // If 5 attempts remain when time runs out, the count drops to 2 and the hint appears. If 2
        // or fewer remain, nothing changes and all four fields stay editable.
        if(check ==1&&attempets>2){
            attempets = attempets-3;
            attemps.setText(String.valueOf(attempets));
            // The fourth field is filled with 3 and locked, and the toast names it.
            editText4.setText("3");
            editText4.setTextColor(ContextCompat.getColor(this, R.color.mycolor3));
            editText4.setEnabled(false);


            Toast.makeText(getApplicationContext(),"Fourth Number is 3 \nNow You Have Two Attempts", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onStop() {

        super.onStop();
        countDownTimer.cancel();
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
     * The translate button's label decides the direction. "Translate" switches to the
     * other-language prompt and label, and any other label restores the English prompt, so taps
     * alternate.
     */
    public void tr(View view) {

        if(button1.getText().toString().equals("Translate")){
            textView.setText("احسب مجموع الرقم السابق مع أقل عدد ممكن من الارقام التاليه");
            button1.setText("ترجم");
        } else {
            textView.setText("Calculate the sum of the previous number with as few as possible");
            button1.setText("Translate");
        }


    }
}
