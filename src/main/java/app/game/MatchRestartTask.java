package app.game;

import app.screen.GameRoomScreen;

// Helper task: reset game then replay the dealing animation.
class MatchRestartTask implements Runnable {
    final MatchController controller;

    MatchRestartTask(MatchController controller) {
        this.controller = controller;
    }

    public void run() {
        // The back button stays disabled until finishDealAnimation turns it back on.
        GameRoomScreen.instance.backButton.setVisible(false);
        controller.resetGame();
        controller.animateDeal();
    }
}
