package com.valmedor.valmedor.enums;

/**
 * Operation a report or chat purchase is for: the action type sent with payment intents, and the
 * pending operation a screen resumes after login (Constant.pendingOpType).
 */
public enum OperationType {
    Timeline(1),
    Resolution(2),
    LoveCompatibility(3),
    LifeReport(4),
    BirthChart(5),
    Chat(6);

    private final int opType;

    OperationType(int opType) {
        this.opType = opType;
    }

    public int getOpType() {
        return opType;
    }
}
