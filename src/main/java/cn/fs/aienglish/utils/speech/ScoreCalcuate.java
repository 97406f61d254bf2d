/*
 * Read-only holder for one score range rule: start and end bound the score, and operator and
 * number stay as raw strings that nothing here parses or applies.
 */
package cn.fs.aienglish.utils.speech;

/**
 * 服务端 score_calculate_list 的一项：分数落在 [start, end] 时，
 * 按 number 与 operator（逗号分隔）计算
 */
public class ScoreCalcuate {

    private int id;
    private double start;
    private double end;
    private String operator;
    private String number;

    public int getId() {
        return id;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public String getOperator() {
        return operator;
    }

    public String getNumber() {
        return number;
    }
}
