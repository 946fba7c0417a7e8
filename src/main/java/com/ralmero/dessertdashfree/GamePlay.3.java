package com.ralmero.dessertdashfree;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class GamePlay extends LayoutGameActivity
{
    AnimatedSprite Cups, Creams, Topping, Deliver, DealMade;
    private AnimatedSprite SubmitScore, MainMenu, PlayAgain, MoreFromDev;
    AnimatedSprite Sound, Music, PMainMenu, Resume,TrashArrow,Pause, Trash, TodaysDeal;
    Sprite top1, top2, top3, top4, top5;
    Sprite notAvaiable, Sun,Dealtext;
    private float notavailablealpha=0;
    private int CAMERA_WIDTH, CAMERA_HEIGHT;
    Sprite Cake1, Cake2, Cake3, Cake4, Cake5, Cream1, Cream2,Cream3,Cream4,Cream5;
    private PathModifier SunPathModifier;
    private PathModifier.Path SunPath;
    Sprite NotavailableDailyDeal;

    /**
     * Places the scene's sprites on screen and starts the sun moving along its path.
     */
    public void setpositions()
    {

        if (SplashScreen.getExperience()>1)
        {
            NotavailableDailyDeal.setVisible(false);

        }
        else
        {
            NotavailableDailyDeal.setPosition(0.81f*CAMERA_WIDTH,0.3214f * CAMERA_HEIGHT);
        }
        Dealtext.setPosition(CAMERA_WIDTH / 2 - Dealtext.getWidth() / 2, 0.2f * CAMERA_HEIGHT);

        DealMade.setPosition(CAMERA_WIDTH / 2 - DealMade.getWidth() / 2, 0.4f * CAMERA_HEIGHT);
        PMainMenu.setPosition(0.55f * CAMERA_WIDTH, 0.3814f * CAMERA_HEIGHT);
        Resume.setPosition(0.25f * CAMERA_WIDTH, 0.3814f * CAMERA_HEIGHT);
        Sound.setPosition(0.44f * CAMERA_WIDTH, 0.3014f *SplashScreen.CAMERA_HEIGHT);
        Music.setPosition(0.5f * CAMERA_WIDTH, 0.3014f *SplashScreen.CAMERA_HEIGHT);
        Pause.setPosition(0.03f * CAMERA_WIDTH, 0.1714f * CAMERA_HEIGHT);
        PlayAgain.setPosition(0.31f * CAMERA_WIDTH, CAMERA_HEIGHT *0.7014f);
        MainMenu.setPosition(0.47f * CAMERA_WIDTH, CAMERA_HEIGHT *0.7014f);
        SubmitScore.setPosition(0.64f * CAMERA_WIDTH, CAMERA_HEIGHT *0.7014f);

        MoreFromDev.setPosition(0.3f * CAMERA_WIDTH, 0.2314f * CAMERA_HEIGHT);

        notAvaiable.setPosition(CAMERA_WIDTH / 2 - Dealtext.getWidth() / 2, 0.2f * CAMERA_HEIGHT);
        // notavailablealpha starts at 0, so this sprite begins invisible.
        notAvaiable.setAlpha(notavailablealpha);
        Sun.setPosition(-(Sun.getWidthScaled()/2),CAMERA_HEIGHT *-0.0f);
        // Sun must be placed first, because the path's first waypoint is read from its current
        // position. The path holds exactly the five points added. With CAMERA_WIDTH 800, the sun
        // runs along the top edge through x 250, 476.8 and 750, then drops to x 800 at 0.3074 of
        // the height.
        SunPath = new PathModifier.Path(5).to(Sun.getX(), Sun.getY()).to(0.3125f*CAMERA_WIDTH, CAMERA_HEIGHT *-0.0f).to(0.596f*CAMERA_WIDTH, CAMERA_HEIGHT *-0.0f).to(0.9375f*CAMERA_WIDTH, CAMERA_HEIGHT *-0.0f).to(CAMERA_WIDTH, 0.3074f * CAMERA_HEIGHT);
        // Travels the whole path in 10 seconds. None of the listener callbacks react to waypoints
        // or completion.
        SunPathModifier = new PathModifier(10, SunPath, new PathModifier.IPathModifierListener(){

            @Override
            public void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

            }

            @Override
            public void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex) {

            }

            @Override
            public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {

            }

            @Override
            public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {

            }});

        Sun.registerEntityModifier(SunPathModifier);



        Trash.setPosition(0.0122f*CAMERA_WIDTH, 0.8048f * CAMERA_HEIGHT);
        // With experience above 1, the modifier stays registered but paused, so the sun waits at
        // its start off the left edge.
        if (SplashScreen.getExperience()>1)
        {SunPathModifier.Pause();

        }
        Topping.setPosition(0.67f*CAMERA_WIDTH, 0.540f * CAMERA_HEIGHT);
        Creams.setPosition(0.57f*CAMERA_WIDTH, 0.540f * CAMERA_HEIGHT);
        Cups.setPosition(0.47f*CAMERA_WIDTH, 0.540f * CAMERA_HEIGHT);
        Deliver.setPosition(0.03f*CAMERA_WIDTH, 0.535f * CAMERA_HEIGHT);

        // Cakes step 0.1 of the width apart and alternate between two rows, odd cakes higher and
        // even cakes lower.
        Cake1.setPosition(0.4537f * CAMERA_WIDTH, 0.7329f * CAMERA_HEIGHT);
        Cake2.setPosition(0.5537f * CAMERA_WIDTH, 0.8229f * CAMERA_HEIGHT);
        Cake3.setPosition(0.6537f * CAMERA_WIDTH, 0.7329f * CAMERA_HEIGHT);
        Cake4.setPosition(0.7537f * CAMERA_WIDTH, 0.8229f * CAMERA_HEIGHT);
        Cake5.setPosition(0.8537f * CAMERA_WIDTH, 0.7329f * CAMERA_HEIGHT);

        // Creams 1 to 3 sit over cakes 1, 3 and 5. Creams 4 and 5 sit over cakes 2 and 4.
        Cream1.setPosition(0.4537f * CAMERA_WIDTH, 0.7429f * CAMERA_HEIGHT);
        Cream2.setPosition(0.6537f * CAMERA_WIDTH, 0.7429f * CAMERA_HEIGHT);
        Cream3.setPosition(0.8537f * CAMERA_WIDTH, 0.7429f * CAMERA_HEIGHT);

        Cream4.setPosition(0.5537f * CAMERA_WIDTH, 0.8629f * CAMERA_HEIGHT);
        Cream5.setPosition(0.7537f * CAMERA_WIDTH, 0.8629f * CAMERA_HEIGHT);

        // Each topping takes its cake's position, so the cakes must be placed before these lines.
        top1.setPosition(Cake1);
        top2.setPosition(Cake2);
        top3.setPosition(Cake3);
        top4.setPosition(Cake4);
        top5.setPosition(Cake5);
        // Reads Trash's position, so Trash must be placed before this line.
        TrashArrow.setPosition(0.0522f * CAMERA_WIDTH, Trash.getY()+Trash.getHeightScaled()/2);
        TodaysDeal.setPosition(0.755f*CAMERA_WIDTH, 0.110f * CAMERA_HEIGHT);

    }
}
