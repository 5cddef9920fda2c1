/*
 * Hosts a search bar above a child results fragment and recolors the screen when the drop-mode
 * argument is true. Typed text goes through SearchTextWatcher to presenter.setQuery, and the clear
 * icon tracks whether the field holds text. Cancel calls presenter.reload; ShopSearchMainPresenter
 * answers that by calling reset, which hides the keyboard and pops the parent's child back stack.
 * onResult shows the user's coin balance in the header. The binding exists only between
 * onCreateView and onDestroyView, and onResult, onFinish and reset dereference it with !!, so they
 * must run while the view exists.
 */
package app.shopsearch

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import com.rensafen.tfc.R
import databinding.ShopSearchMainFragmentBinding
import app.drop.ui.DropFragment2
import app.format.NumberFormatter
import app.user3.User
import app.ui.setTextColorRes
import app.util.ActivityLauncher

class ShopSearchMainFragment :
  ShopFragmentBase<ShopSearchScreenPresenter, ShopSearchScreen>(),
  ShopSearchScreenPresenter {

  companion object {
    const val DEFAULT_INT = 0
  }

  override lateinit var presenter: ShopSearchScreen

  /**
   * Cleared in onDestroyView so the fragment holds no views after they are destroyed.
   */
  private var binding: ShopSearchMainFragmentBinding? = null

  /**
   * Read once from the arguments, this decides both the color scheme and which child fragment
   * fills R.id.container.
   */
  private var dropMode: Boolean = false

  override fun onResult(user: User) {
    binding!!.run {
      // The coin count is converted to Double before formatting.
      itemListShopHeader.textViewBalanceValue.text = NumberFormatter.formatNumber(user.coins.toDouble())
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ShopSearchMainFragmentBinding.inflate(inflater)
    // A missing key yields false, which gives the normal shop search, but requireArguments throws
    // if the fragment was created with no arguments bundle.
    dropMode = requireArguments().getBoolean(
      "com.rensafen.tfc.components.home.shop.main.items.search.ShopSearchMainFragment.EXTRA_DROP_MODE_KEY",
      false
    )

    binding?.run {
      // Recolor the screen for drop mode
      if (dropMode) {
        root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ggs_110))
        editQuery.setBackgroundResource(R.drawable.bg_search_bar_ggs_100)
        editQuery.setTextColorRes(R.color.ggs_0)
        textCancel.setTextColorRes(R.color.ggs_0)
        editQuery.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.ggs_0))
        editQuery.setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.ggs_0)))
        itemListShopHeader.textViewBalanceValue.setTextColorRes(R.color.ggs_0)
        itemListShopHeader.textViewDirection.setTextColorRes(R.color.ggs_0)
        itemListShopHeader.imgCoins.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.ggs_0)))
      }
    }

    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    binding = null
  }

  override fun onFinish() {
    binding!!.run {
      imgClearText.setOnClickListener {
        editQuery.text?.clear()
      }

      activity?.run {
        ActivityLauncher.showKeyboard(this, editQuery)
      }

      itemListShopHeader.textViewDirection.setOnClickListener {
        // This reads the nullable field rather than the captured receiver, because the click can
        // arrive after onDestroyView.
        binding?.editQuery?.requestFocus()
      }

      itemListShopHeader.textViewDirection.text = getString(R.string.text_search)

      editQuery.addTextChangedListener(SearchTextWatcher(this))
      editQuery.setOnFocusChangeListener { _, hasFocus ->
        binding?.apply {
          // The clear icon shows only while the field is focused and not empty.
          imgClearText.isVisible = hasFocus == true && editQuery.text.isNullOrEmpty().not()
        }
      }

      textCancel.setOnClickListener {
        presenter.reload()
      }

      // In drop mode the container gets DropFragment2 in search mode, otherwise a
      // ShopSearchFragment, and replace removes whatever was there before.
      childFragmentManager.commit {
        replace(R.id.container, if (dropMode) DropFragment2.newInstance(searchMode = true) else ShopSearchFragment())
      }
    }
  }

  override fun reset() {
    activity?.run {
      ActivityLauncher.hideKeyboard(this, binding!!.editQuery)
    }
    // This pops the parent's child back stack at once, closing this screen if it was added there.
    parentFragment?.childFragmentManager?.popBackStackImmediate()

  }

  private inner class SearchTextWatcher(private val binding: ShopSearchMainFragmentBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
      s?.run {
        // Deleting the last character gives an empty string, so the icon is hidden, yet the empty
        // query is still sent to setQuery.
        binding.imgClearText.isInvisible = s.toString().isEmpty()
        presenter.setQuery(s.toString())
      } ?: run {
        // With a null Editable only the icon is hidden and no query is sent.
        binding.imgClearText.isInvisible = true
      }
    }
  }
}
