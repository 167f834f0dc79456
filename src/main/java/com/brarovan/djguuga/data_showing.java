/*
 * Keeps the track catalogue and the ad unit ids as static members shared by both screens. The list
 * screen hands getTracks() to its adapter, and the player copies it and reads
 * interstitialAdUnitId. getTracks builds a new list of 33 Track objects on every call, always in
 * the same order, so a position names the same entry on both screens and for the get_pos index the
 * player reads.
 */
package com.brarovan.djguuga;

import android.app.Application;

import app.music.core.models.Track;

import java.util.ArrayList;

/**
 * Extends Application, but every member shown is static, so callers reach it through the class
 * name with no instance.
 */
public class data_showing extends Application {
    /**
     * usong passes this to setAdUnitId on its interstitial before loading it in onCreate.
     */
    public static String interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000000";
    /**
     * The shown screens give BannerAdHelper only a container and a slot name, not this id.
     */
    public static String bannerAdUnitId = "ca-app-pub-0000000000000000/1111111111";
    /**
     * Returns a new ArrayList on each call, so changing one caller's list leaves the others
     * untouched; usong's bound check in playTrack builds one just to read its size, 33.
     */
    public static ArrayList<Track> getTracks() {
        ArrayList<Track> tracks = new ArrayList<>();
        // One variable reused for every entry; each Track is added right after it is built, so
        // list order is the written order.
        Track track;
        // Index 0: the player starts here when get_pos is absent, and Previous stops here because
        // counter is then 1. Every entry uses the same first string and the same drawable, so the
        // player shows one cover and artist line for all tracks.
        track = new Track("DJ Guuga", "Track 1", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/f/c/f/9/djguugaoficial-cabare-djguuga-part-mc-pierre-eb9249f0.mp3");
        tracks.add(track);
        // Indexes 1, 2 and 5 stream the same URL, and index 3 repeats index 0's; duplicates are
        // still separate positions, so Next and Previous step through each.
        track = new Track("DJ Guuga", "Track 2", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/1/3/2/3/djguugaoficial-os-4-caras-que-a-bandida-se-amarra-djguuga-7342ab0f.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 3", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/1/3/2/3/djguugaoficial-os-4-caras-que-a-bandida-se-amarra-djguuga-7342ab0f.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 4", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/f/c/f/9/djguugaoficial-cabare-djguuga-part-mc-pierre-eb9249f0.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 5", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/4/f/1/8/djguugaoficial-a-fila-anda-a-catraca-gira-djguuga-e-mc-frank-68b19c01.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 6", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/1/3/2/3/djguugaoficial-os-4-caras-que-a-bandida-se-amarra-djguuga-7342ab0f.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 7", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/9/e/9/6/zezinhovaqueiro-06-nem-va-c5b7637d.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 8", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/1/2/7/f/zezinhovaqueiro-voltando-pra-casa-a461d1eb.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 9", R.drawable.imageeminem,
                "https://web-stream.suamusica.com.br/295339/2259509/06-%20CHORA%20NO%20MEU%20COLO.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 10", R.drawable.imageeminem,
                "https://web-stream.suamusica.com.br/295339/2259509/07-%20UM%20EM%20UM%20MILHAO.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 11", R.drawable.imageeminem,
                "https://web-stream.suamusica.com.br/295339/2259509/08-%20CAMA%20VELHINHA.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 12", R.drawable.imageeminem,
                "https://web-stream.suamusica.com.br/295339/2259509/09-%20ZE%20DA%20RECAIDA.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 13", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/c/6/7/c/gustavomioto-anjos-nao-tem-copia-90961213.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 14", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/6/0/0/4/gustavomioto-gustavo-mioto-com-ou-sem-mim-dvd-ao-vivo-em-fortaleza-cfa2ae10.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 15", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/5/4/3/b/gustavomioto-fake-news-3df25ae5.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 16", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/3/8/9/b/naiaraazevedo-delicinha-part-gabriel-gava-8eb84222.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 17", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/5/d/a/2/naiaraazevedooficial-faixa-1-eb33d7.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 18", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/0/d/d/b/naiaraazevedooficial-faixa-11-5fdce4.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 19", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/2/0/3/a/naiaraazevedooficial-00-pianinho-caladinho-1c2703.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 20", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/8/5/f/2/zezopotiguar-a-gente-se-merece-de-bar-em-bar-bc7c1c3e.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 21", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/3/1/4/f/naiaraazevedooficial-faixa-2-23be72.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 22", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/3/0/9/e/zezinhovaqueiro-16-bicho-bruto-6ddad06e.mp3");
        tracks.add(track);

        // The blank line does not break the order; this entry is index 22.
        track = new Track("DJ Guuga", "Track 23", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/b/7/6/e/mcmm-dj-shark-mexe-a-lomba-c1793d7c.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 24", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/c/8/d/a/zezopotiguar-amigos-de-bar-4acf1701.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 25", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/9/a/c/c/zezopotiguar-011-zezo-o-melhor-da-seresta-equipeadelsoncds-3ba53ff0.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 26", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/8/f/4/2/zezopotiguar-sofrendo-em-miami-dbf498d1.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 27", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/5/e/e/4/djguugaoficial-disputa-vs-duelo-djguuga-1baa432e.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 28", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/f/f/2/9/zezopotiguar-sosseguei-288f4c0f.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 29", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/2/5/d/9/kevinhoo-mc-kevinho-e-mc-lukinha-desando-baratinada.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 30", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/4/f/e/d/kevinhoo-mc-kevinho-e-mc-lukinha-deixa-eu-te-amar.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 31", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/b/3/1/4/kevinhoo-tjb-zona-leste-lancamento-2014-2d4565.mp3");
        tracks.add(track);
        track = new Track("DJ Guuga", "Track 32", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/b/8/2/0/kevinho-uma-nora-pra-cada-dia-97eb0316.mp3");
        tracks.add(track);
        // Index 32, the last: the player's Next button stops once counter reaches 33.
        track = new Track("DJ Guuga", "Track 33", R.drawable.imageeminem,
                "https://65381g.ha.azioncdn.net/e/4/f/1/djguugaoficial-vai-ser-so-cachorrada-djguuga-e-djgege-82a80be0.mp3");
        tracks.add(track);

        // The caller owns this list; nothing here keeps a reference to it.
        return tracks;
    }

}
