package ru.renvivia.jewelercalculator

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

        // Наш собственный обработчик кликов по кнопкам.
        // Он умеет отличать разные кнопки и решать, что сделать.

// Получает номер кнопки и доступ к частям экрана активности (окна приложения).
class PripoyButtonClickListener(private val numberButton: Int
                          ,private val activity: PripoyActivity ) : View.OnClickListener{

    // Эта функция запускается, когда пользователь нажимает на кнопку.
    override fun onClick(p0: View?) {
        // Проверяем номер нажатой кнопки.
        when(numberButton){
            // Number 0 is the one PripoyActivity.onCreate attaches to button_back.
            0 -> activity.f.a() // Кнопка "назад".
            // Number 1 is attached to the calculate button. Any number other than 0 or 1 throws
            // NullPointerException when clicked.
            1 -> {       // Кнопка расчёта.
                // Скрываем клавиатуру после ввода
                val imm = activity.mVes.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // This runs before parsing, so the keyboard closes even when the input is then
                // rejected.
                imm.hideSoftInputFromWindow(activity.mVes.windowToken, 0)

                // Берём позицию выбранного припоя
                val editPozition = activity.mPripoy.selectedItemPosition.toString().toInt()

                // Получаем вес введеный пользователем
                try {
                    // Parsing follows Double.parseDouble. "2.5" and " 2.5 " both work, while empty
                    // text or "2,5" throw NumberFormatException and go to the toast below.
                    val weight = activity.mVes.text.toString().toDouble()

                    // Если выбрано золото
                    if (activity.selectedMode == 0) {
                        // Gold table. Arguments are positional percentages in the order au, ag,
                        // cu, cd, ni, zn, so moving a value to another slot puts its grams on
                        // another metal's line. Every gold row sums to 100, so the total equals
                        // the weight up to rounding. A position outside 0–17, including -1 when
                        // nothing is selected, hits the empty else and leaves the previous result
                        // on screen.
                        when (editPozition) {
                            // Weight 10 here gives Au 7.5, Ag 1.05, Cu 0.45, Cd 1.0, total 10.0.
                            0 -> activity.displayGoldSolderResult(
                                weight,
                                75.0,
                                10.5,
                                4.5,
                                10.0,
                                0.0,
                                0.0
                            )    // Золотой припой 750 пробы. Указаны пробы компонентов в %.

                            1 -> activity.displayGoldSolderResult(
                                weight,
                                75.0,
                                0.0,
                                10.0,
                                0.0,
                                10.5,
                                4.5
                            )   // Золотой припой 750 пробы. Указаны пробы компонентов в %.

                            2 -> activity.displayGoldSolderResult(
                                weight,
                                75.0,
                                7.0,
                                6.0,
                                0.0,
                                4.0,
                                8.0
                            )      // Золотой припой 750 пробы. Указаны пробы компонентов в %.

                            3 -> activity.displayGoldSolderResult(
                                weight,
                                75.0,
                                9.7,
                                11.7,
                                0.0,
                                0.0,
                                3.6
                            )     // Золотой припой 750 пробы. Указаны пробы компонентов в %.

                            4 -> activity.displayGoldSolderResult(
                                weight,
                                75.0,
                                6.0,
                                10.0,
                                7.0,
                                0.0,
                                2.0
                            )       // Золотой припой 750 пробы. Указаны пробы компонентов в %.

                            5 -> activity.displayGoldSolderResult(
                                weight,
                                75.0,
                                5.0,
                                6.5,
                                12.0,
                                0.0,
                                1.5
                            )      // Золотой припой 750 пробы. Указаны пробы компонентов в %.

                            6 -> activity.displayGoldSolderResult(
                                weight,
                                75.0,
                                0.0,
                                15.0,
                                8.2,
                                0.0,
                                1.8
                            )      // Золотой припой 750 пробы. Указаны пробы компонентов в %.

                            7 -> activity.displayGoldSolderResult(
                                weight,
                                75.0,
                                2.2,
                                12.8,
                                8.2,
                                0.0,
                                1.8
                            )      // Золотой припой 750 пробы. Указаны пробы компонентов в %.

                            8 -> activity.displayGoldSolderResult(
                                weight,
                                58.5,
                                10.0,
                                20.0,
                                9.4,
                                0.0,
                                2.1
                            )    // Золотой припой 585 пробы. Указаны пробы компонентов в %.

                            9 -> activity.displayGoldSolderResult(
                                weight,
                                58.5,
                                10.5,
                                21.0,
                                10.0,
                                0.0,
                                0.0
                            )   // Золотой припой 585 пробы. Указаны пробы компонентов в %.

                            10 -> activity.displayGoldSolderResult(
                                weight,
                                58.5,
                                11.5,
                                23.0,
                                7.0,
                                0.0,
                                0.0
                            )    // Золотой припой 585 пробы. Указаны пробы компонентов в %.

                            11 -> activity.displayGoldSolderResult(
                                weight,
                                58.5,
                                12.5,
                                25.0,
                                0.0,
                                0.0,
                                4.0
                            )   // Золотой припой 585 пробы. Указаны пробы компонентов в %.

                            12 -> activity.displayGoldSolderResult(
                                weight,
                                58.5,
                                11.5,
                                18.5,
                                11.5,
                                0.0,
                                0.0
                            )  // Золотой припой 585 пробы. Указаны пробы компонентов в %.

                            13 -> activity.displayGoldSolderResult(
                                weight,
                                58.5,
                                10.0,
                                17.5,
                                11.5,
                                0.0,
                                2.5
                            )   // Золотой припой 585 пробы. Указаны пробы компонентов в %.

                            14 -> activity.displayGoldSolderResult(
                                weight,
                                58.5,
                                4.2,
                                25.3,
                                9.8,
                                0.0,
                                2.2
                            )     // Золотой припой 585 пробы. Указаны пробы компонентов в %.

                            15 -> activity.displayGoldSolderResult(
                                weight,
                                58.5,
                                13.8,
                                22.9,
                                1.2,
                                0.0,
                                3.6
                            )    // Золотой припой 585 пробы. Указаны пробы компонентов в %.

                            16 -> activity.displayGoldSolderResult(
                                weight,
                                58.5,
                                15.0,
                                20.5,
                                3.0,
                                0.0,
                                3.0
                            )      // Золотой припой 585 пробы. Указаны пробы компонентов в %.

                            17 -> activity.displayGoldSolderResult(
                                weight,
                                58.5,
                                10.0,
                                20.5,
                                10.0,
                                0.0,
                                1.0
                            )      // Золотой припой 585 пробы. Указаны пробы компонентов в %.

                            else -> {}
                        }
                    } else {
                        // Taken for any selectedMode other than 0. Silver rows take ag, cu, zn, p,
                        // sn, cd, pb, and brass rows take ag, latun. A position outside 0–14 does
                        // nothing and keeps the old result.
                        when (editPozition) {
                            0 ->   activity.displaySilverSolderResult(weight, 75.0, 15.5, 9.5,0.0,0.0,0.0,0.0) // 0 - Серебро 750 пробы. НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            1 ->   activity.displaySilverSolderResult(weight, 66.0, 20.0, 14.0,0.0,0.0,0.0,0.0) // 1 - Серебро 660 пробы. НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            2 ->   activity.displaySilverSolderResult(weight, 62.0, 20.0, 18.0,0.0,0.0,0.0,0.0) // 2 - Серебро 620 пробы. НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            3 ->   activity.displaySilverSolderResult(weight, 60.0, 23.0, 17.0,0.0,0.0,0.0,0.0) // 3 - Серебро 600 пробы. НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            4 ->   activity.displaySilverSolderResult(weight, 58.3, 25.0, 16.7,0.0,0.0,0.0,0.0) // 4 - Серебро 583 пробы. НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            5 ->   activity.displaySilverSolderResult(weight, 38.3, 31.3, 30.4,0.0,0.0,0.0,0.0) // 5 - Серебро 383 пробы. НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            6 ->   activity.displaySilverSolderResult(weight, 72.0, 28.0,0.0,0.0,0.0,0.0,0.0)   // 6 - НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            7 ->   activity.displaySilverSolderResult(weight, 70.0, 26.0,4.0,0.0,0.0,0.0,0.0)   // 7 - НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            8 ->   activity.displaySilverSolderResult(weight, 65.0, 20.0, 15.0,0.0,0.0,0.0,0.0)// 8 - Серебро 650 пробы. НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            9 ->   activity.displaySilverSolderResult(weight, 45.0, 30.0, 25.0,0.0,0.0,0.0,0.0)// 9 - Серебро 450 пробы. НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            10 ->   activity.displaySilverSolderResult(weight, 25.0, 40.0, 35.0,0.0,0.0,0.0,0.0)// 10 - Серебро 250 пробы. НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            // The fourth argument is p, so this row is 15% Ag, 80% Cu and 5% P.
                            // Weight 10 gives 1.5, 8.0 and 0.5.
                            11 ->   activity.displaySilverSolderResult(weight, 15.0, 80.0,0.0,5.0,0.0,0.0,0.0)// 11 - НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            // Here Ag is only 2%; the rest is sn 30, cd 5 and pb 63. Weight 10
                            // gives 0.2, 3.0, 0.5 and 6.3.
                            12 ->   activity.displaySilverSolderResult(weight, 2.0, 0.0,0.0,0.0,30.0, 5.0, 63.0)// 12 - НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            // Brass rows use displayBrassSolderResult. Weight 10 at position 13
                            // gives 6.5 Ag and 3.5 brass.
                            13 ->   activity.displayBrassSolderResult(weight, 65.0, 35.0)// 13 - Латунь. НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            14 ->   activity.displayBrassSolderResult(weight, 75.0, 25.0)// 14 - Латунь. НЕ ИЗМЕНЯТЬ! В аргумента указаны пробы металлов
                            else -> {}
                        }
                    }

                }catch (nfe:NumberFormatException){
                        // Only NumberFormatException is caught. mResult is not cleared, so an
                        // earlier result stays visible under the toast.
                        Toast.makeText(activity, R.string.vvedite_dannye_text, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {throw NullPointerException() } // Неизвестный номер кнопки.
        }
    }
}
