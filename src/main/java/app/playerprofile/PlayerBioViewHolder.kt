/*
 * Fills a bio row from a BioItem's player. Birthday and age come from a dateOfBirth string split
 * on "-" into year, month and day. The nationality flag, birth place, height and foot each show
 * their group only when the value is present. bind ignores any other PlayerProfileItem. Because
 * holders are recycled, each present value sets its group visible, and every absent value except
 * the nationality flag sets its group to GONE.
 */
package app.playerprofile

import android.view.View
import app.error.BaseRecyclerViewAdapter
import app.error.BaseViewHolder
import app.platform.DateFormatter
import app.platform.ImageLoader
import app.ui.binding.ItemListPlayerProfileBioBinding
import app.ui.setFormattedText
import app.ui.setTextRes
import com.rensafen.tfc.R
import java.util.Calendar

class PlayerBioViewHolder(
    val binding: ItemListPlayerProfileBioBinding,
    adapter: BaseRecyclerViewAdapter<*, *>,
    private val networkImageLoader: ImageLoader,
    private val dateFormatter: DateFormatter
) : BaseItemHolder(adapter, binding.root) {

    override fun bind(item: PlayerProfileItem) {
        if (item is PlayerProfileItem.BioItem) {
            binding.cellLabel.root.setTextRes(R.string.text_bio)

            item.player.apply {

                if (dateOfBirth != null) {
                    // For "1990-04-25" the parts are ["1990","04","25"], and the birthday text
                    // becomes "25.04.1990"; a string with fewer than three parts fails at get(2).
                    val date = dateOfBirth.split("-")
                    binding.groupCellBirthday.visibility = View.VISIBLE
                    binding.textBirthdayValue.text =
                        "${date.get(2)}.${date.get(1)}.${date.get(0)}"

                    binding.run {
                        groupCellAge.visibility = View.VISIBLE
                        // Age is measured against the device's current date each time the row
                        // binds.
                        textAgeValue.text = dateOfBirth.getAge()
                    }
                } else {
                    binding.groupCellBirthday.visibility = View.GONE
                    binding.groupCellAge.visibility = View.GONE
                }

                // Each group is made visible only when its value is present; the nationality group is
                // never hidden here, so the layout's initial visibility decides its null case.
                if (nationalityFlag != null) {
                    binding.groupCellNationality.visibility = View.VISIBLE
                    networkImageLoader.loadImage(binding.imageNationalityValue, nationalityFlag)
                }
                if (placeOfBirth != null) {
                    binding.groupCellBirthPlace.visibility = View.VISIBLE
                    binding.textBirthPlaceValue.text = placeOfBirth
                } else {
                    binding.groupCellBirthPlace.visibility = View.GONE
                }
                if (height != null) {
                    binding.run {
                        groupCellSize.visibility = View.VISIBLE
                        // height goes through toInt before it is inserted into the height
                        // placeholder string resource.
                        textSizeValue.setFormattedText(
                            R.string.text_player_profile_height_placeholder,
                            height.toInt().toString()
                        )
                    }
                } else {
                    binding.groupCellSize.visibility = View.GONE
                }
                if (foot != null) {
                    binding.groupCellFoot.visibility = View.VISIBLE
                    binding.textFootValue.text = foot
                } else {
                    binding.groupCellFoot.visibility = View.GONE
                }

            }
        }

    }


    /**
     * Computes whole years between the date string and today from the year difference. It
     * subtracts one when this year's birthday has not come yet. For example, someone born in April
     * is 34 by year difference but is still 33 when checked in March, so "33" is returned.
     */
    private fun String.getAge(): String {
        val dob = this.split("-")
        val calCurr = Calendar.getInstance()
        val calDOB = Calendar.getInstance()
        // Calendar months are zero-based, the date string's month is not
        calDOB.set(dob[0].toInt(), dob[1].toInt() - 1, dob[2].toInt())

        var currYear = calCurr.get(Calendar.YEAR)
        val dobYear = calDOB.get(Calendar.YEAR)
        val age = currYear - dobYear
        // The birthday is still ahead if its month is later than the current month, or if the
        // month is the same and its day is later.
        val isBirthdayYetNotObserved =
            calDOB.get(Calendar.MONTH) > calCurr.get(Calendar.MONTH) || (calDOB.get(Calendar.MONTH)
                    == calCurr.get(Calendar.MONTH) && calDOB.get(Calendar.DAY_OF_MONTH) > calCurr.get(
                Calendar.DAY_OF_MONTH
            ))

        return if (isBirthdayYetNotObserved) {
            (age - 1).toString()
        } else {
            age.toString()
        }
    }

}
