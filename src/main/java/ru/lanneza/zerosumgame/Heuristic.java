package ru.lanneza.zerosumgame;

import ru.lanneza.tictactoe.Move;

/**
 * Интерфейс для вычисления количественной оценки полученного {@code move}.
 *
 * @param <TField> тип игрового поля
 */
public interface Heuristic<TField extends Field> {

    /**
     * Сделав ход ({@code move}) на поле ({@code field}) игроком ({@code playerSign})
     * посчитать количественную оценку полученного решения.
     * <p>Данный метод работает в предположении, что ход уже сделан, т. е. {@code move} успешно
     * <i>накатан</i> на поле ({@code field}).</p>
     *
     * @param field поле игры.
     * @param playerSign чей это ход.
     * @param move ход.
     */
    int score(TField field, int playerSign, Move move);
}
