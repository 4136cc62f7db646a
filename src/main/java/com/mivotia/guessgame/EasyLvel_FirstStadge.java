/*
 * Runs the first easy stage as a higher, lower or equal betting round: a number is shown, the
 * player bets on how the next random number compares, and each number drawn becomes the base for
 * the next bet. Correct bets add 10 to a score that starts from the stored stage total, and a
 * score of 20 saves it and opens the result screen. Wrong bets spend one of five attempts, and a
 * wrong bet with none left zeroes the stored score and restarts the stage. A 150-second countdown
 * runs alongside, and its end cuts three attempts when more than two remain.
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

public class EasyLvel_FirstStadge extends AppCompatActivity {
    /**
     * Draws every bet's number in 0 to 14; only the first shown number comes from a separate draw.
     */
    Random rand = new Random();
    Button high;
    Button low;
    Button equal;
    DataBaseGame dataBaseScoor;
    TextView scoorview;
    TextView attempetview;
    TextView textView;
    TextView guessview;
    TextView countview;
    Button button;
    MediaPlayer mediaPlayer;
    CountDownTimer countDownTimer;
    int NumGenerated;
    boolean win=false;
    int yourscoor=0;
    /**
     * Five attempts at most: a correct bet gives one back only while fewer than five remain.
     */
    int attempets=5;
    /**
     * 0 while the countdown can still run, set to 1 by onFinish; onRestart and check read it.
     */
    int check=0;
    int timer=150;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_lvel__first_stadge);
        dataBaseScoor = new DataBaseGame (this);
        // Resumes from the summed stage score, so a stage reopened after onStop saved a partial 10
        // needs just one more correct bet.
        yourscoor=dataBaseScoor.ViewSCOORSTADGES();
        if(yourscoor==0){
            dataBaseScoor.SCOORSTADGES(0);
        }

        mediaPlayer = new MediaPlayer();
        // The opening number is 0 to 9, while later ones are 0 to 14, so a high bet on an opening
        // 9 wins only on 10 to 14, 5 of 15 draws.
        NumGenerated=new Random().nextInt(10);
        high = (Button)findViewById(R.id.button9);
        low = (Button)findViewById(R.id.button10);
        equal = (Button)findViewById(R.id.button11);
        countview =  (TextView)findViewById(R.id.textView5);
        textView =  (TextView)findViewById(R.id.tra);
        button =  (Button)findViewById(R.id.button17);


        guessview= (TextView) findViewById(R.id.textView6);
        scoorview= (TextView) findViewById(R.id.textView4);
        attempetview = (TextView) findViewById(R.id.textView3);





        attempetview.setText(String.valueOf(attempets));
        guessview.setText(Integer.toString(NumGenerated));
        scoorview.setText(Integer.toString(yourscoor));
        // 150 seconds as 150000 ms, ticking once a second.
        countDownTimer = new CountDownTimer(timer*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division truncates, so 149400 ms left shows 149.
                countview.setText("Seconds remaining: " + millisUntilFinished/1000);

            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
                // The previous player is released before a new prepared one is made for each
                // sound, so only one is held at a time; the bare player made in onCreate exists so
                // the first release has one to free.
                mediaPlayer.release();
                mediaPlayer= MediaPlayer.create(getApplicationContext(),R.raw.timerend);
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
                countview.setText("Time Finished");
                // Setting the flag before check lets it cut the attempts, and keeps onRestart from
                // starting the countdown again.
                check=1;
                check();
            }
        }.start();


        high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            if(win==false){
                int NumGuessed =rand.nextInt(15);
                guessview.setText(Integer.toString(NumGuessed));
                if (NumGuessed>NumGenerated){

                    yourscoor=yourscoor+10;
                    scoorview.setText(Integer.toString(yourscoor));

                    // The score moves in steps of 10, so from a stored 0 the second correct bet
                    // reaches 20, and a stage reopened with 20 or more saved is won by the next
                    // one. The stage total is then saved to row 1 and the result screen gets
                    // Level 1.
                    if(yourscoor>=20){
                        dataBaseScoor.updateSCOORSTADGES(1, yourscoor);
                        Intent go = new Intent(getApplicationContext(),correct_Answer.class) ;
                        Bundle bundle =new Bundle();//create bundle instance
                        bundle.putInt("Level", 1);//put int to pass with a key value
                        go.putExtras(bundle);//Put bundle in intent
                        startActivity(go);
                        finish();
                    }
                    // Reached even after a win, since finish only asks for the screen to close and
                    // does not end this handler; the count is raised only up to 5.
                    if (attempets<5){
                        attempets++;
                        attempetview.setText(String .valueOf(attempets));

                    }

                }else{
                    // Checked before the decrement, so from 5 attempts five wrong bets bring it to
                    // 0 and the sixth in a row ends the stage.
                    if (attempets==0){

                        Toast.makeText(getApplicationContext(),"You Failed",Toast.LENGTH_SHORT).show();
                        mediaPlayer.release();
                        mediaPlayer= MediaPlayer.create(getApplicationContext(),R.raw.timerend);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        // Zeroed before leaving because onStop writes yourscoor to row 1; keeping
                        // the old value would put the lost score back.
                        yourscoor=0;
                        dataBaseScoor.updateSCOORSTADGES(1,0);
                        // Starts a fresh copy of this stage, which reloads the stored total and
                        // begins again with five attempts and a full countdown.
                        Intent i =new Intent(getApplicationContext(),EasyLvel_FirstStadge.class);
                        startActivity(i);
                        finish();

                    }else{
                        mediaPlayer.release();
                        // A miss that still leaves attempts plays the wrong sound and costs one
                        // attempt; the score is kept.
                        mediaPlayer= MediaPlayer.create(getApplicationContext(),R.raw.wrong);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                        attempets--;
                        attempetview.setText(String.valueOf(attempets));


                    }


                }
                // The drawn number becomes the base for the next bet whether this bet won or lost.
                NumGenerated = NumGuessed;
            }

            }
        });


        low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(win==false){
                    int NumGuessed =rand.nextInt(15);
                    guessview.setText(Integer.toString(NumGuessed));
                    // Mirrors the high handler with the comparison reversed.
                    if (NumGuessed<NumGenerated){

                        yourscoor=yourscoor+10;
                        scoorview.setText(Integer.toString(yourscoor));

                        if(yourscoor>=20){
                            dataBaseScoor.updateSCOORSTADGES(1, yourscoor);
                            Intent go = new Intent(getApplicationContext(),correct_Answer.class) ;
                            Bundle bundle =new Bundle();//create bundle instance
                            bundle.putInt("Level", 1);//put int to pass with a key value
                            go.putExtras(bundle);//Put bundle in intent
                            startActivity(go);
                            finish();
                        }
                        if (attempets<5){
                            attempets++;
                            attempetview.setText(String .valueOf(attempets));

                        }

                    }else{
                        if (attempets==0){

                            Toast.makeText(getApplicationContext(),"You Failed",Toast.LENGTH_SHORT).show();
                            mediaPlayer.release();
                            mediaPlayer= MediaPlayer.create(getApplicationContext(),R.raw.timerend);
                            mediaPlayer.setLooping(false);
                            mediaPlayer.start();
                            yourscoor=0;
                            dataBaseScoor.updateSCOORSTADGES(1,0);
                            Intent i =new Intent(getApplicationContext(),EasyLvel_FirstStadge.class);
                            startActivity(i);
                            finish();


                        }else{
                            mediaPlayer.release();
                            mediaPlayer= MediaPlayer.create(getApplicationContext(),R.raw.wrong);
                            mediaPlayer.setLooping(false);
                            mediaPlayer.start();
                            attempets--;
                            attempetview.setText(String.valueOf(attempets));


                        }
                    }

                    NumGenerated = NumGuessed;

                }
            }
        });

        equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(win==false){
                    int NumGuessed =rand.nextInt(15);
                    guessview.setText(Integer.toString(NumGuessed));
                    // Pays only on an exact match, 1 draw in 15.
                    if (NumGuessed==NumGenerated){

                        yourscoor=yourscoor+10;
                        scoorview.setText(Integer.toString(yourscoor));

                        if(yourscoor>=20){
                            dataBaseScoor.updateSCOORSTADGES(1, yourscoor);
                            Intent go = new Intent(getApplicationContext(),correct_Answer.class) ;
                            Bundle bundle =new Bundle();//create bundle instance
                            bundle.putInt("Level", 1);//put int to pass with a key value
                            go.putExtras(bundle);//Put bundle in intent
                            startActivity(go);
                            finish();
                        }


                        if (attempets<5){
                            attempets++;
                            attempetview.setText(String .valueOf(attempets));

                        }
                    }else{
                        if (attempets==0){

                            Toast.makeText(getApplicationContext(),"You Failed",Toast.LENGTH_SHORT).show();
                            mediaPlayer.release();
                            mediaPlayer= MediaPlayer.create(getApplicationContext(),R.raw.timerend);
                            mediaPlayer.setLooping(false);
                            mediaPlayer.start();
                            yourscoor=0;
                            dataBaseScoor.updateSCOORSTADGES(1,0);
                            Intent i =new Intent(getApplicationContext(),EasyLvel_FirstStadge.class);
                            startActivity(i);
                            finish();

                        }else{
                            mediaPlayer.release();
                            mediaPlayer= MediaPlayer.create(getApplicationContext(),R.raw.wrong);
                            mediaPlayer.setLooping(false);
                            mediaPlayer.start();
                            attempets--;
                            attempetview.setText(String.valueOf(attempets));


                        }


                    }

                    NumGenerated = NumGuessed;

                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        countDownTimer.cancel();
        // Saves the score to row 1 whenever the screen leaves view, including after the win and
        // fail paths finish it, so the saved total survives leaving mid-stage.
        dataBaseScoor.updateSCOORSTADGES(1, yourscoor);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on screen: the countdown that onStop cancelled starts again, unless time ran out.
        if(check == 0) {
            // start begins from the full 150 seconds again, not from the time left when onStop
            // cancelled it.
            countDownTimer.start();
        }
    }
    /**
     * Acts only after the countdown has ended and more than two attempts remain, removing three: 5
     * becomes 2 and 4 becomes 1.
     */
    public void check (){
        if(check==1){
            if(attempets>2 ){
                attempets=attempets-3;
                attempetview.setText(String .valueOf(attempets));
                Toast.makeText(getApplicationContext(),"Now You Have Two Attempts",Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Switches the instruction and the button label between the English text and its Arabic
     * counterpart, choosing the direction from the button's current label.
     */
    public void translate(View view) {
        if(button.getText().toString().equals("Translate")){
            textView.setText("خمن قيمة الرقم التالي");
            button.setText("ترجم");

        }else{
            textView.setText("Guess the value of the next number");
            button.setText("Translate");

        }
    }







    /**
     * Builds a countdown of the same length whose ticks show bare seconds, stores it in
     * countDownTimer so onStop and onRestart act on it, and starts it at once.
     */
    private void timer() {
        countDownTimer = new CountDownTimer(timer * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countview.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                countDownTimer.cancel();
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

        }

}
