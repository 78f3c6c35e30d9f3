/*
 * Holds one poll question with five answer texts, their matching totals and the user's own choice.
 * The getters rename a1 to getAnswer1, total_a1 to getTotalA1 and so on.
 */
package app.model;

public class PollResult {

    private String question;
    private String a1, a2, a3, a4, a5;
    /**
     * Totals are text in the same order as a1 to a5, so parse them before computing shares.
     */
    private String total_a1, total_a2, total_a3, total_a4, total_a5;
    private String status;
    /**
     * Int, so an absent answer reads as 0.
     */
    private int user_answare;

    public String getAnswer1() {
        return a1;
    }

    public String getAnswer2() {
        return a2;
    }

    public String getAnswer3() {
        return a3;
    }

    public String getAnswer4() {
        return a4;
    }

    public String getAnswer5() {
        return a5;
    }

    public String getQuestion() {
        return question;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalA1() {
        return total_a1;
    }

    public String getTotalA2() {
        return total_a2;
    }

    public String getTotalA3() {
        return total_a3;
    }

    public String getTotalA4() {
        return total_a4;
    }

    public String getTotalA5() {
        return total_a5;
    }

    public int getUserAnswer() {
        return user_answare;
    }



}
