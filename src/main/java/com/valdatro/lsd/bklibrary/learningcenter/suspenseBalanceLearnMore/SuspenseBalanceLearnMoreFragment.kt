/*
 * Shows a learn-more screen for the suspense balance. The view starts with a loading indicator,
 * then the fragment fills the title and body from the view model's ModalContent and hides the
 * indicator. Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed and
 * starts again with each new view. The toolbar's navigation button moves up the navigation stack.
 */
package com.valdatro.lsd.bklibrary.learningcenter.suspenseBalanceLearnMore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentSuspenseBalanceLearnMoreBinding
import com.valdatro.lsd.bklibrary.main.BaseNavFragment
import com.valdatro.lsd.bklibrary.util.ModalContent

class SuspenseBalanceLearnMoreFragment : BaseNavFragment() {
    private lateinit var viewModel: SuspenseBalanceViewModel
    private lateinit var binding: BklibFragmentSuspenseBalanceLearnMoreBinding
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BklibFragmentSuspenseBalanceLearnMoreBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the same view model and its content survive view recreation.
        viewModel = ViewModelProvider(this)[SuspenseBalanceViewModel::class.java]
        binding.bklibLoading.visibility = View.VISIBLE
        observeViewModel()
        setupToolbar()
        return binding.root
    }

    private fun setupToolbar() {
        binding.bklibToolbar.setNavigationOnClickListener { _: View? ->
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    private fun observeViewModel() {
        viewModel.modalContent.observe(viewLifecycleOwner) { content: ModalContent? ->
            val g = content ?: return@observe
            binding.bklibTitle.text = g.title
            binding.bklibBody.text = g.body
            binding.bklibLoading.visibility = View.GONE
        }
    }
}
