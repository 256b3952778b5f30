/*
 * Plays a frame animation in MainActivity.gifImage. Each run shows one drawable resource and posts
 * itself back to handler after 300 ms. frameStyle picks one of ten arrays, frameSet1 to
 * frameSet10, for values 0 to 9. frameIndex, held on MainActivity and shared with
 * MainItemClickListener, steps through that array and wraps to 0. A frameStyle outside 0 to 9
 * matches no branch, so nothing is shown and no further run is posted.
 */
package com.prironor.coffeemuggifphotoframe.Activities;

class ImageAnimationRunnable implements Runnable {
    final MainActivity mainActivity;

    ImageAnimationRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        // The branches differ only in the array they read. A new style needs both a new array and
        // a branch for the next frameStyle value.
        if (mainActivity.frameStyle == 0) {
            // frameIndex must be below this array's length on entry. It is read before it is
            // advanced, so with 4 frames the runs show 0, 1, 2, 3 and then 0 again.
            mainActivity.gifImage.setImageResource(mainActivity.frameSet1[mainActivity.frameIndex]);
            mainActivity.frameIndex++;
            // With length 4, showing index 3 moves frameIndex to 4, which is above 3, so it resets
            // to 0.
            if (mainActivity.frameIndex > mainActivity.frameSet1.length - 1) {
                mainActivity.frameIndex = 0;
            }
            // Reposting this same Runnable keeps one chain going. The chain stops only when a run
            // reaches no branch or the Runnable is removed from handler.
            mainActivity.handler.postDelayed(this, 300);

        } else if (mainActivity.frameStyle == 1) {
            mainActivity.gifImage.setImageResource(mainActivity.frameSet2[mainActivity.frameIndex]);
            mainActivity.frameIndex++;
            if (mainActivity.frameIndex > mainActivity.frameSet2.length - 1) {
                mainActivity.frameIndex = 0;
            }
            mainActivity.handler.postDelayed(this, 300);

        } else if (mainActivity.frameStyle == 2) {
            mainActivity.gifImage.setImageResource(mainActivity.frameSet3[mainActivity.frameIndex]);
            mainActivity.frameIndex++;
            if (mainActivity.frameIndex > mainActivity.frameSet3.length - 1) {
                mainActivity.frameIndex = 0;
            }
            mainActivity.handler.postDelayed(this, 300);

        } else if (mainActivity.frameStyle == 3) {
            mainActivity.gifImage.setImageResource(mainActivity.frameSet4[mainActivity.frameIndex]);
            mainActivity.frameIndex++;
            if (mainActivity.frameIndex > mainActivity.frameSet4.length - 1) {
                mainActivity.frameIndex = 0;
            }
            mainActivity.handler.postDelayed(this, 300);

        } else if (mainActivity.frameStyle == 4) {
            mainActivity.gifImage.setImageResource(mainActivity.frameSet5[mainActivity.frameIndex]);
            mainActivity.frameIndex++;
            if (mainActivity.frameIndex > mainActivity.frameSet5.length - 1) {
                mainActivity.frameIndex = 0;
            }
            mainActivity.handler.postDelayed(this, 300);

        } else if (mainActivity.frameStyle == 5) {
            mainActivity.gifImage.setImageResource(mainActivity.frameSet6[mainActivity.frameIndex]);
            mainActivity.frameIndex++;
            if (mainActivity.frameIndex > mainActivity.frameSet6.length - 1) {
                mainActivity.frameIndex = 0;
            }
            mainActivity.handler.postDelayed(this, 300);

        } else if (mainActivity.frameStyle == 6) {
            mainActivity.gifImage.setImageResource(mainActivity.frameSet7[mainActivity.frameIndex]);
            mainActivity.frameIndex++;
            if (mainActivity.frameIndex > mainActivity.frameSet7.length - 1) {
                mainActivity.frameIndex = 0;
            }
            mainActivity.handler.postDelayed(this, 300);

        } else if (mainActivity.frameStyle == 7) {
            mainActivity.gifImage.setImageResource(mainActivity.frameSet8[mainActivity.frameIndex]);
            mainActivity.frameIndex++;
            if (mainActivity.frameIndex > mainActivity.frameSet8.length - 1) {
                mainActivity.frameIndex = 0;
            }
            mainActivity.handler.postDelayed(this, 300);

        } else if (mainActivity.frameStyle == 8) {
            mainActivity.gifImage.setImageResource(mainActivity.frameSet9[mainActivity.frameIndex]);
            mainActivity.frameIndex++;
            if (mainActivity.frameIndex > mainActivity.frameSet9.length - 1) {
                mainActivity.frameIndex = 0;
            }
            mainActivity.handler.postDelayed(this, 300);

        } else if (mainActivity.frameStyle == 9) {
            mainActivity.gifImage.setImageResource(mainActivity.frameSet10[mainActivity.frameIndex]);
            mainActivity.frameIndex++;
            if (mainActivity.frameIndex > mainActivity.frameSet10.length - 1) {
                mainActivity.frameIndex = 0;
            }
            mainActivity.handler.postDelayed(this, 300);

        }

    }
}
