/*
 * Lists the catalogue from data_showing.getTracks() vertically through TrackAdapter and fills the
 * banner container under the slot name second. The player screen builds its list with the same
 * call, so a row's position here is the index usong uses for that track.
 */
package com.brarovan.djguuga.acts;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.core.adapters.TrackAdapter;
import app.music.core.ads.BannerAdHelper;

import com.brarovan.djguuga.R;
import com.brarovan.djguuga.data_showing;

public class maintwo extends AppCompatActivity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ضبط تخطيط النشاط هنا

        setContentView(R.layout.activity_maintwo);



        RecyclerView trackList = findViewById(R.id.rec_list);
        // getTracks returns a newly built list, so the adapter's list is separate from the copy
        // usong makes.
        TrackAdapter adapter = new TrackAdapter(data_showing.getTracks(), this);
        trackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        trackList.setAdapter(adapter);
        // Create the banner Ad helper
        BannerAdHelper bannerAdHelper = new BannerAdHelper(this);

        // Show the second Ad
        LinearLayout adContainer2 = findViewById(R.id.adView_second);
        adContainer2.setVisibility(View.VISIBLE);
        bannerAdHelper.showAd(adContainer2, "second");

    }

    @Override
    public void onBackPressed() {

        // Hands back handling straight to the dispatcher, so back behaves as it would without this
        // override.
        getOnBackPressedDispatcher().onBackPressed();
    }

}
