package com.mivotia.guessgame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Shown after each solve with the solved "Level". Its button goes back through the level's router,
 * which opens the next stage from the saved stage score.
 */
public class correct_Answer extends AppCompatActivity {

    int level;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct__answer);
        level = getIntent().getExtras().getInt("Level");
        textView = (TextView) findViewById(R.id.textView);
        textView.setText("Correct Answer\nLevel " + level);
    }

    public void next(View view) {
        // Levels 1 to 4 are the easy stages, 9 to 12 the hard ones.
        Intent intent = new Intent(getApplicationContext(), level < 9 ? EasyLevel.class : HardLevel.class);
        startActivity(intent);
        finish();
    }
}
