package ru.lanneza.tictactoe;

/**
 * Просмотр линий поля, проходящих через клетку хода.
 */
public class FieldScanner {

    /**
     * Четыре направления через клетку: строка, столбец и две диагонали.
     */
    public static enum Line {
        ROW(0, 1), COLUMN(1, 0), DIAGONAL(1, 1), ANTIDIAGONAL(1, -1);

        private Line(int rowStep, int colStep) {
            this.rowStep = rowStep;
            this.colStep = colStep;
        }

        final int rowStep;

        final int colStep;
    }

    public static class Score {
        /** Просмотренные клетки, включая клетку хода. */
        public int investigated;
        /** Длина непрерывного ряда знаков игрока через клетку хода. */
        public int inrow;
        /** Знаки игрока среди просмотренных клеток. */
        public int count;
        /** Первая клетка этого ряда. */
        public Cell first;
    }

    /**
     * Просматривает линию через клетку {@code cell} не дальше {@code winLength - 1} клеток в каждую
     * сторону, до края поля или до знака противника. Саму клетку считает занятой игроком
     * {@code player}, что бы в ней ни стояло.
     */
    public static Score scoreLine(Line line, int[][] field, int winLength, Cell cell,
            int player) {
        Score score = new Score();
        score.investigated = score.inrow = score.count = 1;
        score.first = cell;
        for (int dir = -1; dir <= 1; dir += 2) {
            boolean inrow = true;
            for (int i = 1; i < winLength; i++) {
                int row = cell.getRow() + dir * i * line.rowStep;
                int col = cell.getCol() + dir * i * line.colStep;
                if (row < 0 || row >= field.length || col < 0 || col >= field[row].length
                        || field[row][col] == -player) {
                    break;
                }
                score.investigated++;
                if (field[row][col] != player) {
                    inrow = false;
                    continue;
                }
                score.count++;
                if (inrow) {
                    score.inrow++;
                    if (dir < 0) {
                        score.first = new Cell(row, col);
                    }
                }
            }
        }
        return score;
    }
}
