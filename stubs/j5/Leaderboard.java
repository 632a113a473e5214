// Stand-in for the online leaderboard service: the game only creates it, so it holds nothing.
package j5;

public class Leaderboard {
}
