package card.game;

import cardutil.JsonFiles;

import java.util.ArrayList;
import java.util.List;

import json.JsonNode;

/**
 * Holds the current trick state: cards already played and the order of all turns.
 */
public class TurnHistory {

    /** Singleton instance. */
    public static TurnHistory instance;
    /** True when replaying from a file instead of a live game. */
    public static boolean fromFile;

    /** Index of the current turn. */
    public int turnIndex;

    /** Card list of the round. */
    public List dealOrder;
    /** Played cards grouped per turn. */
    public List playedPerTurn;
    /** Turn numbers in order. */
    public List turnSeats;

    public TurnHistory() {
        turnIndex = 0;
        // Each construction replaces the shared instance, so the last one built wins.
        instance = this;
        dealOrder = new ArrayList();
        playedPerTurn = new ArrayList();
        turnSeats = new ArrayList();
    }

    /** Add a played turn. */
    public void addTurn(int seat, List played) {
        // In replay mode turns come only from the file, so live additions are dropped.
        if (fromFile == false) {
            turnSeats.add(seat);
            // Stores a copy so later changes to the caller's list do not alter history. A null
            // list is stored as an empty turn.
            ArrayList copy = new ArrayList();
            if (played != null) copy.addAll(played);
            playedPerTurn.add(copy);
        }
    }

    /** Clear all stored turn data. */
    public void clearTurns() {
        dealOrder.clear();
        turnSeats.clear();
        playedPerTurn.clear();
    }

    /** Reset history with a new card set. */
    public void reset(List cards) {
        this.clearTurns();
        // In replay mode the cards argument is ignored and dealOrder is replaced by the
        // file's list.
        if (fromFile) {
            readReplayFile();
        } else {
            dealOrder.addAll(cards);
        }
        // Reset after loading so that stepping starts at the first stored turn.
        turnIndex = 0;
    }

    /** Cards played at the current turn. */
    public List currentPlayed() {
        // Throws IndexOutOfBoundsException once isFinished is true, so check that first.
        return (List) playedPerTurn.get(turnIndex);
    }

    /** Turn number at the current index. */
    public int currentTurn() {
        return (Integer) turnSeats.get(turnIndex);
    }

    /** Advance to the next turn. */
    public void nextTurn() {
        turnIndex++;
    }

    /** True when all turns have been played through. */
    public boolean isFinished() {
        return turnIndex >= turnSeats.size();
    }

    /** Load turn history from the replay file. */
    public final void readReplayFile() {
        JsonNode root = JsonFiles.readJson("test.txt");
        dealOrder = JsonFiles.toList(root.child("listCard"));
        JsonNode listInfo = root.child("info");
        for (int i = 0; i < listInfo.size; i++) {
            JsonNode turnData = listInfo.at(i);
            int seat = turnData.getInt("turn");
            List played = JsonFiles.toList(turnData.child("played"));
            turnSeats.add(seat);
            playedPerTurn.add(played);
        }
    }
}
