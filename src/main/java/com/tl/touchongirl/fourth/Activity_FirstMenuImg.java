/*
 * Runs a tapping round over an image named by the launching intent. Three tappable containers each
 * get a random target from 1 to 14, shown as a counter, and every tap lowers that counter. When a
 * container's tap count reaches its target, the container is hidden, its done flag is set and its
 * piece image is passed to canvasView.a. Every eighth tap on a container shows a StartApp ad.
 * Leaving by Back or by the back image returns RESULT_OK with the original pos and isview, which
 * is true only when all three are done; in that case Back also queues a save_work POST.
 */
package com.tl.touchongirl.fourth;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.screens.DeviceImageRequest;
import app.screens.DialogDismissErrorListener;
import app.screens.NullResponseListener;
import app.screens.PrefHelper;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.toolbox.Volley;

import com.startapp.android.publish.adsCommon.StartAppAd;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.squareup.picasso.Picasso;

import e.a.c_2;

import java.util.ArrayList;
import java.util.Random;

@SuppressLint("WrongConstant")
public class Activity_FirstMenuImg extends AppCompatActivity {

    public RequestQueue requestQueue;
    ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public ImageView mainImage;
    public RelativeLayout containerOne;
    public RelativeLayout containerTwo;
    public RelativeLayout containerThree;
    public ImageView pieceImageOne;
    public int firstTarget;
    public TextView counterOne;
    public TextView counterTwo;
    public TextView counterThree;
    public int secondTarget;
    public int thirdTarget;
    public ImageView backImage;
    public c_2 canvasView;
    /**
     * Boxed flags. The constructor sets them to false; left null, the all-done checks would unbox
     * null and throw if the user left before finishing any container.
     */
    public Boolean doneOne, doneTwo, doneThree;
    public ImageView pieceImageTwo;
    public ImageView pieceImageThree;
    /**
     * Tap counts since the last completion; each resets to 0 when its target is reached.
     */
    public int clicksOne = 0;
    public int clicksTwo = 0;
    public int clicksThree = 0;
    public int visibleState;
    public PrefHelper prefHelper;


    public Activity_FirstMenuImg() {
        doneOne = false;
        doneTwo = false;
        doneThree = false;
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        // The save request is sent only when all three containers were completed; otherwise only
        // the result is set.
        if (doneOne && doneTwo && doneThree) {
            final ProgressDialog dialog = new ProgressDialog(this);

            dialog.setMessage("Please Wait..");
            dialog.show();

            DeviceImageRequest sr = new DeviceImageRequest(this, Request.Method.POST, "http://203.0.113.10/touch_on_girls/service/save_work", new NullResponseListener(this), new DialogDismissErrorListener(this, dialog)
            );

            // The request is only queued. The dialog goes with the activity, which sets the result
            // and finishes without waiting for a reply.
            requestQueue.add(sr);
            dialog.dismiss();


            returnIntent.putExtra("isview", true);
            // pos is echoed from the launching intent, defaulting to 0, in both branches, so the
            // caller gets it either way.
            returnIntent.putExtra("pos", getIntent().getIntExtra("pos", 0));
        } else {
            returnIntent.putExtra("isview", false);
            returnIntent.putExtra("pos", getIntent().getIntExtra("pos", 0));

        }
        // super.onBackPressed is not called; setResult followed by finish ends the screen with the
        // result built above.
        setResult(RESULT_OK, returnIntent);
        finish();

    }

    @Override
    public void onCreate(final Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.touch_acitvity);

        // One queue for this screen, used by onBackPressed to send the save request.
        requestQueue = Volley.newRequestQueue(this);

        prefHelper = new PrefHelper(this);

        visibleState = getIntent().getIntExtra("visible", 0);

        Log.e("position", "" + visibleState);


        // The c_2 view is added to the activity's content frame after setContentView, so it is the
        // last child, filling the frame and drawn over the layout. canvasView keeps it for the tap
        // handlers.
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        c_2 customDraw = new c_2(this);
        content.addView(customDraw, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        canvasView = customDraw;

       getSupportActionBar().hide();


        mainImage = (ImageView) findViewById(R.id.imgpic);
        backImage = (ImageView) findViewById(R.id.imgback);

        pieceImageOne = (ImageView) findViewById(R.id.view1);
        pieceImageTwo = (ImageView) findViewById(R.id.view2);
        pieceImageThree = (ImageView) findViewById(R.id.view3);
        String imgUrl = getIntent().getStringExtra("categoryimg");
        // The image path is the base products path plus the categoryimg extra. Picasso loads it
        // asynchronously into mainImage with no callback.
        Picasso.with(Activity_FirstMenuImg.this).load("http://203.0.113.10/touch_on_girls/images/products/" + imgUrl).into(mainImage,null);


        Button capOne = (Button) findViewById(R.id.btn1);
        Button capTwo = (Button) findViewById(R.id.btn2);
        Button capThree = (Button) findViewById(R.id.btn3);
        counterOne = (TextView) findViewById(R.id.tv1);
        counterTwo = (TextView) findViewById(R.id.tv2);
        counterThree = (TextView) findViewById(R.id.tv3);

        containerOne = (RelativeLayout) findViewById(R.id.ll1);
        containerTwo = (RelativeLayout) findViewById(R.id.ll2);
        containerThree = (RelativeLayout) findViewById(R.id.ll3);


        // With ImageStatus 1, all containers and pieces are hidden, so no target can be reached
        // and leaving reports isview false. equals is called on the extra, so the intent has to
        // carry it.
        if (getIntent().getStringExtra("ImageStatus").equals("1")) {
            containerOne.setVisibility(View.GONE);
            containerTwo.setVisibility(View.GONE);
            containerThree.setVisibility(View.GONE);
            pieceImageOne.setVisibility(View.GONE);
            pieceImageTwo.setVisibility(View.GONE);
            pieceImageThree.setVisibility(View.GONE);
        }


        // nextInt(15) gives 0 to 14, and the checks below turn 0 into 1. Each target is therefore
        // 1 to 14, with 1 twice as likely as any other value.
        counterOne.setText(String.valueOf(new Random().nextInt(15)));
        counterTwo.setText(String.valueOf(new Random().nextInt(15)));
        counterThree.setText(String.valueOf(new Random().nextInt(15)));


        if (Integer.parseInt(counterOne.getText().toString()) == 0) {
            counterOne.setText(String.valueOf(1));
        }
        if (Integer.parseInt(counterTwo.getText().toString()) == 0) {
            counterTwo.setText(String.valueOf(1));
        }
        if (Integer.parseInt(counterThree.getText().toString()) == 0) {
            counterThree.setText(String.valueOf(1));
        }

        // Targets are read back from the counter text after the zero fix, so each counter starts
        // equal to its target.
        firstTarget = Integer.parseInt(counterOne.getText().toString());
        secondTarget = Integer.parseInt(counterTwo.getText().toString());

        thirdTarget = Integer.parseInt(counterThree.getText().toString());



        containerOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example with target 3: tap one sets the counter to 2, tap two sets it to 1, and
                // tap three hides the container. The counter shows how many taps are still needed.
                clicksOne++;
                Log.e("TAG", "onClick: " + clicksOne);
                // The ad shows on the eighth tap, which happens only when the target is 8 or more.
                // The count resets at the target, which is at most 14, so a sixteenth tap is never
                // reached.
                if (clicksOne % 8 == 0 && clicksOne != 0) {
                    Log.e("TAG======", "onClick: " );
                    StartAppAd.showAd(Activity_FirstMenuImg.this);
                }



                if (clicksOne == firstTarget) {
                    Log.e("TAG", "onClick: ]"+pieceImageOne);


                    clicksOne = 0;
                    doneOne = true;

                    // INVISIBLE hides the container but keeps its space in the layout, so the
                    // other containers do not shift.
                    containerOne.setVisibility(View.INVISIBLE);
                    canvasView.a(pieceImageOne);

                } else {
                    counterOne.setText(String.valueOf(Integer.parseInt(counterOne.getText().toString()) - 1));
                }
            }
        });
        // Same logic as the first container, with its own count, target, counter and piece.
        containerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clicksTwo++;
                if (clicksTwo % 8 == 0 && clicksTwo != 0) {
                    StartAppAd.showAd(Activity_FirstMenuImg.this);

                }
                if (clicksTwo == secondTarget) {

                    clicksTwo = 0;
                    doneTwo = true;
                    containerTwo.setVisibility(View.INVISIBLE);
                    canvasView.a(pieceImageTwo);

                } else {
                    counterTwo.setText(String.valueOf(Integer.parseInt(counterTwo.getText().toString()) - 1));
                }
            }
        });
        containerThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicksThree++;
                if (clicksThree % 8 == 0 && clicksThree != 0) {
                    StartAppAd.showAd(Activity_FirstMenuImg.this);

                }

                if (clicksThree == thirdTarget) {
                    clicksThree = 0;
                    doneThree = true;
                    containerThree.setVisibility(View.INVISIBLE);
                    canvasView.a(pieceImageThree);

                } else {
                    counterThree.setText(String.valueOf(Integer.parseInt(counterThree.getText().toString()) - 1));
                }
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                // Builds the same result as onBackPressed but queues no save request.
                if (doneOne && doneTwo && doneThree) {

                    returnIntent.putExtra("isview", true);
                    returnIntent.putExtra("pos", getIntent().getIntExtra("pos", 0));
                } else {
                    returnIntent.putExtra("isview", false);
                    returnIntent.putExtra("pos", getIntent().getIntExtra("pos", 0));

                }
                setResult(RESULT_OK, returnIntent);

                finish();
            }
        });

    }

}
