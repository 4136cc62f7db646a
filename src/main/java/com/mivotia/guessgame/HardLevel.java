/*
 * Chooses which hard-level stage to open from the stored score and finishes itself once a stage
 * has been started.
 */
package com.mivotia.guessgame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class HardLevel extends AppCompatActivity {

    int currentstadge = 0;

    DataBaseGame dataBaseScoor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);

        dataBaseScoor = new DataBaseGame(this);

         // Scores below 210 open the first stage, 210–239 the second, 240–259 the third stage's
         // first part and 260–289 its second part; a score of 245, for example, opens
         // HardLvel_ThirdStadgeFirst. At 290 or more no branch matches, so no activity starts and
         // this screen stays open on activity_main6.
         currentstadge = dataBaseScoor.ViewSCOORSTADGES();
        // The branches below use the value read before EasyStadges(0), so a score of 0 still opens
        // the first stage.
        if(currentstadge ==0){
            dataBaseScoor.EasyStadges(0);
        }

        if (currentstadge <210) {
            Intent intent = new Intent(this, HardLvel__FirstStadge.class);
            startActivity(intent);
            finish();
        }
        else if (currentstadge <240 && currentstadge >= 210 ){
            Intent intent = new Intent(this, HardLvel_SecondStadge.class);
            startActivity(intent);
            finish();
        }
        else if (currentstadge <260 && currentstadge >= 240 ){
            Intent intent = new Intent(this, HardLvel_ThirdStadgeFirst.class);
            startActivity(intent);
            finish();
        }
        else if (currentstadge <290 && currentstadge >= 260 ){
            Intent intent = new Intent(this, HardLvel_ThirdStadgeSecond.class);
            startActivity(intent);
            finish();
        }


    }
}
