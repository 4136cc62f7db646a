/*
 * Sends the player to the easy-level stage that matches the stage score summed by DataBaseGame,
 * finishing itself after starting it so that going back skips this screen. Totals below 20 open
 * the first stage, 20 to 49 the second, and 50 to 69 and 70 to 89 the two third-stage screens.
 */
package com.mivotia.guessgame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class EasyLevel extends AppCompatActivity {
    int currentstadge=0;
    DataBaseGame dataBaseScoor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        dataBaseScoor = new DataBaseGame (this);

        currentstadge=dataBaseScoor.ViewSCOORSTADGES();
        if(currentstadge==0){
            dataBaseScoor.EasyStadges(0);
        }

        if(currentstadge<20){
            Intent intent =new Intent(EasyLevel.this,EasyLvel_FirstStadge.class);
            startActivity(intent);
            finish();
        }else
        if(currentstadge<50 && currentstadge>=20){
            Intent intent =new Intent(EasyLevel.this, EasyLvel__SecondStadge.class);
            startActivity(intent);
            finish();
        }else
            if (currentstadge<70 && currentstadge>=50){
                Intent intent =new Intent(EasyLevel.this,EasyLvel_ThirdStadgeFirst.class);
                startActivity(intent);
                finish();
            }else
                if (currentstadge<90 && currentstadge>=70){
                    Intent intent =new Intent(EasyLevel.this,EasyLvel_ThirdStadgeSecond.class);
                    startActivity(intent);
                    finish();
            }


        }}
