/*
 * Builds a titled frame with a close button once, and fills the task rows on every show. Each show
 * drops the previous Table, adds a TaskRow for each entry of TaskState.tasks to a new one, centres
 * it slightly above the middle, and then lets BaseScreen show the screen.
 */
package app.screen;

import app.audio.Sound;
import app.core.Assets;
import app.core.ButtonListener;
import app.core.Screen;
import app.core.UiFactory;
import app.game2.TaskRow;
import app.tasks.Task;
import app.tasks.TaskState;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

/** The task list: a row per task, rebuilt on each show so that it reads the counters then. */
public class TaskScreen extends BaseScreen {
    public static TaskScreen instance;
    Table table;

    public TaskScreen() {
        instance = this;
        Image frame = createFrame(820, 560);

        createTitle(frame, "NHIỆM VỤ", 36);

        UiFactory.createTextButton("ĐÓNG", Color.WHITE, 1, Assets.instance.getRegion("button_red"), Screen.width / 2,
                frame.getY(Align.bottom) + 15, Align.bottom, content).addListener(new ButtonListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        Sound.play(Assets.instance.clickSound);
                        hide();
                    }
                });
    }

    @Override
    public void show() {
        // Without this removal, the rows from each earlier show would stay under the new ones.
        if (table != null)
            table.remove();
        table = new Table();
        for (Task task : TaskState.tasks)
            new TaskRow(task, table);
        // The table must be packed to the size of its rows before Align.center can centre it.
        table.pack();
        table.setPosition(Screen.width / 2, Screen.height / 2 + 10, Align.center);
        content.addActor(table);
        super.show();
    }
}
