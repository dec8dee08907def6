/*
 * Shows a splash screen: one image view is sized and placed from the screen dimensions, then a 300
 * ms countdown timer swaps its background through seven frames. On the seventh frame the timer is
 * cancelled, the menu screen starts and this screen finishes; onDestroy also cancels the shared
 * timer.
 */
package com.calnovan.cocogamebox;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
       /**
        * Frame index, advanced once per tick; 0 through 6 pick a frame.
        */
       private int count = 0;
       CountDownTimer t;
       private ImageView s1;
       @Override
       protected void onCreate(Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);
              setContentView(R.layout.activity_splash);
              Design_screen.Design_screen(this);
              int rw = DisplayMetrics.get_w(this);
              int rh = DisplayMetrics.get_h(this);
              s1 = findViewById(R.id.s1);
              // Width is 70% of screen width and height is 301/5000 of it: rw=1080 gives 756 by 65
              // after integer division.
              RelativeLayout.LayoutParams parm = new RelativeLayout.LayoutParams(rw*70/100, rw*301/5000);
              s1.setLayoutParams(parm);
              s1.setX(rw*15/100);
              // Bottom edge sits 8% of screen height above the bottom: rh=1920 with rw=1080 gives
              // Y=1920-65-153=1702.
              s1.setY(rh-rw*301/5000-rh*8/100);
              // The 10 second total outlasts the seven 300 ms ticks, so the switch, not onFinish,
              // ends the splash.
              t = new CountDownTimer(10000, 300) {
                     @Override
                     public void onTick(long millisUntilFinished) {
                            switch (count) {
                                   case 0:
                                          s1.setBackgroundResource(R.drawable.per1);
                                          break;
                                   case 1:
                                          s1.setBackgroundResource(R.drawable.per2);
                                          break;
                                   case 2:
                                          s1.setBackgroundResource(R.drawable.per3);
                                          break;
                                   case 3:
                                          s1.setBackgroundResource(R.drawable.per4);
                                          break;
                                   case 4:
                                          s1.setBackgroundResource(R.drawable.per5);
                                          break;
                                   case 5:
                                          s1.setBackgroundResource(R.drawable.per6);
                                          break;
                                   case 6:
                                          s1.setBackgroundResource(R.drawable.per7);
                                          t.cancel();
                                          Intent i = new Intent(SplashActivity.this, Menu.class);
                                          // An existing menu instance in the task is reused and
                                          // the screens above it are cleared, instead of another
                                          // instance being created.
                                          i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                          startActivity(i);
                                          finish();
                                          break;
                            }
                            count++;
                     }

                     @Override
                     public void onFinish() {

                     }
              }.start();
       }

       /**
        * Empty so the back key does nothing during the splash.
        */
       @Override
       public void onBackPressed() {

       }

       @Override
       protected void onPause() {
              super.onPause();

       }

       @Override
       protected void onDestroy() {
              // Stops pending ticks, so no menu launch follows if the screen is destroyed before
              // the last frame.
              t.cancel();
              Design_screen.freeMemory();
              super.onDestroy();
       }
}
