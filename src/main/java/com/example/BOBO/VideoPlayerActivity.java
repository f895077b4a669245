/*
 * Plays the URL from the PLAY_URL extra on the shared engine in MainAct.mLibVLC, drawing into this
 * screen's SurfaceView, and shows the match_team extra as a caption. It closes the loading dialog
 * left open by the list screen, toggles pause and play from one button, and stops the shared
 * engine when the screen is destroyed.
 */
package com.example.BOBO;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.example.BOBO.widget.Dialogs;

import org.videolan.libvlc.LibVLC;

/**
 * 视频播放界面，在MainAct的播放引擎上播放所选赛事
 */
public class VideoPlayerActivity extends Activity {
    private LibVLC mLibVLC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);
        TextView tvTeamMsg = (TextView) findViewById(R.id.tv_team_msg);
        tvTeamMsg.setText(getIntent().getStringExtra("match_team"));
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.main_surface);
        // MainAct.mLibVLC must already be set, for example by ChannelDetailAdp.initVlc, before
        // this activity is created.
        mLibVLC = MainAct.mLibVLC;
        mLibVLC.attachSurface(surfaceView.getHolder().getSurface());
        mLibVLC.playMRL(getIntent().getStringExtra("PLAY_URL"));
        // 关闭MainAct打开的加载对话框
        Dialogs.getInstance().dismissDialog();

        findViewById(R.id.video_player_playpause).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (mLibVLC.isPlaying()) {
                    mLibVLC.pause();
                } else {
                    mLibVLC.play();
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        mLibVLC.stop();
        super.onDestroy();
    }
}
