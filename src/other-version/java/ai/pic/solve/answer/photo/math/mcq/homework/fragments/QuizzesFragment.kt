/*
 * Shows a generated multiple-choice quiz in a ViewPager, one page per question, with a single
 * action button that skips, checks or moves on. A quiz is requested once per fragment instance by
 * sending the view model a prompt built from its level, subject and question count. The companion
 * functions take the reply as a list of lines and pull out the question text, the options and the
 * answer letter. Each QuizItem holds the picked option (-1 for none) and a status (0 open, 1
 * right, 2 wrong). The fragment changes these values, and notifyDataSetChanged then rebuilds every
 * page from them. onAttach must run before onCreate, which reads the stored context and builds the
 * binding, adapter and listeners before onCreateView returns the root.
 */
package ai.pic.solve.answer.photo.math.mcq.homework.fragments

import ai.pic.solve.answer.photo.math.mcq.homework.R
import ai.pic.solve.answer.photo.math.mcq.homework.api.model.reponce.Message
import ai.pic.solve.answer.photo.math.mcq.homework.api.model.request.AnswerRequest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.o_2
import androidx.appcompat.widget.e0_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.applovin.exoplayer2.b.h0_2
import com.applovin.exoplayer2.b.i0_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.zipoapps.ads.PhShimmerBannerAdView
import compat.ColorCompat
import databinding.FragmentQuizzesBinding
import kotlinx.coroutines.launch
import listener.OptionSelectListener
import model.QuizItem
import navigation.NavHelper
import pager.QuizPageTransformer
import premium.PhUtil
import utils.AppUtils
import utils.NavigationUtils
import viewmodel.AnswerViewModel
import java.util.regex.Pattern

class QuizzesFragment : Fragment() {

    /**
     * Inflates the layout without a parent and checks each required view in turn. Views that the
     * binding does not keep (the banner, bottom constraint, count card, pro icon and pager
     * constraint) are still required. The first missing view ends the chain, and id then names it
     * in the thrown NullPointerException. Because this is lazy, the first access in onCreate
     * builds it, and every later call reuses the same views.
     */
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.quizzes_fragment, null, false)
        // Id of the view that is checked; reported if it is missing
        var id = R.id.backArrow
        val backArrow = o_2.j(R.id.backArrow, view) as ImageView?
        if (backArrow != null) {
            id = R.id.banner_container
            if (o_2.j(R.id.banner_container, view) as PhShimmerBannerAdView? != null) {
                id = R.id.bottomConstraint
                if (o_2.j(R.id.bottomConstraint, view) as ConstraintLayout? != null) {
                    id = R.id.btnNext
                    val btnNext = o_2.j(R.id.btnNext, view) as TextView?
                    if (btnNext != null) {
                        id = R.id.countCard
                        if (o_2.j(R.id.countCard, view) as CardView? != null) {
                            id = R.id.lastIcon
                            val lastIcon = o_2.j(R.id.lastIcon, view) as TextView?
                            if (lastIcon != null) {
                                id = R.id.numberTextView
                                val numberTextView = o_2.j(R.id.numberTextView, view) as TextView?
                                if (numberTextView != null) {
                                    id = R.id.proCard
                                    val proCard = o_2.j(R.id.proCard, view) as CardView?
                                    if (proCard != null) {
                                        id = R.id.pro_icon
                                        if (o_2.j(R.id.pro_icon, view) as ImageView? != null) {
                                            id = R.id.regenerateQuiz
                                            val regenerateQuiz = o_2.j(R.id.regenerateQuiz, view) as ConstraintLayout?
                                            if (regenerateQuiz != null) {
                                                id = R.id.viewPager
                                                val viewPager = o_2.j(R.id.viewPager, view) as ViewPager?
                                                if (viewPager != null) {
                                                    id = R.id.viewPagerConstraint
                                                    if (o_2.j(R.id.viewPagerConstraint, view) as ConstraintLayout? != null) {
                                                        // The root is cast to ConstraintLayout, so the
                                                        // layout's top element must be one.
                                                        return@lazy FragmentQuizzesBinding(
                                                            view as ConstraintLayout,
                                                            backArrow,
                                                            btnNext,
                                                            lastIcon,
                                                            numberTextView,
                                                            proCard,
                                                            regenerateQuiz,
                                                            viewPager
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    /**
     * Set in onAttach. onCreate and the pager adapter read it with !!, so they throw if it is
     * still null. Inside QuizzesPagerAdapter, context means this field, because the adapter's
     * constructor parameter is not declared as a property.
     */
    private var context: Context? = null

    /**
     * Resolved on first use, under a lock, through QuizViewModelProvider with this fragment as the
     * ComponentCallbacks.
     */
    private val viewModel: AnswerViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        QuizViewModelProvider(this)
    )
    /**
     * Indexed by viewPagerPosition in onNextClickListener and updateActionButton; both return
     * early while the list is empty.
     */
    private val quizzes = ArrayList<QuizItem>()

    /**
     * Created in onCreate, so it is already non-null when onCreateView or onBackPressed reads it.
     */
    private var pagerAdapter: QuizzesPagerAdapter? = null

    /**
     * Guards the quiz request, so a view recreated for the same fragment instance does not send a
     * second prompt.
     */
    private var firstCreate = true


    /**
     * Mirrors the pager's selected page and is updated in onPageSelected.
     */
    private var viewPagerPosition = INITIAL_POSITION
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (firstCreate) {
            firstCreate = false
            requestQuiz("create")
        }

        val adapter = pagerAdapter
        // While the pages still show the loading state, each change of the view model's loader
        // refreshes the button label. The observer is bound to the view lifecycle, so it stops
        // when this view is destroyed.
        if (adapter != null && !adapter.loaded) {
            viewModel.loader.observe(viewLifecycleOwner) {
                updateActionButton()
            }
        }

        if (PhUtil.hasActivePurchase()) {
            binding.proCard.visibility = View.GONE
        }
        // handleBackPress receives a lambda that shows a full-screen ad with no callback, and it
        // is called again every time onCreateView runs.
        AppUtils.handleBackPress(this) {
            PhUtil.showFullScreenAd(
                requireActivity(),
                null,
            )
        }

        return binding.root
    }

    private fun requestQuiz(type: String) {
        val prompt =
            "please $type a ${viewModel.level} level quiz of ${viewModel.subject} with ${viewModel.questionCount} question in multiple choice format with correct answer but follow this format(first line Complete Question, second line optionA,  third line optionB, fourth line optionC, fifth line optionD, and six line Correct Option) and not extra explanation add in response, only correct option"
        // Sends one user message, with the model name passed as the second argument of
        // AnswerRequest.
        val body = AnswerRequest(
            listOf(
                Message(
                    prompt, "user"
                )
            ), "gpt-3.5-turbo"
        )
        // Launched in the view model's scope rather than a fragment scope, so the request is not
        // tied to this view. While pages are loading, onBackPressed calls the view model's
        // cancelRequest.
        viewModel.viewModelScope.launch {
            viewModel.quizRequest(prompt, body)
        }
    }


    companion object {
        const val INITIAL_POSITION = 0

        /**
         * The parameters are not in line order: quiz comes second and question sixth. Each option
         * is passed with its line number, 1 to 4, so cleanOption can rebuild it from quiz when it
         * carries a label. The question is stored as given, and the answer is only trimmed.
         */
        fun createQuizItem(
            optionA: String,
            quiz: List<String>,
            optionB: String,
            optionC: String,
            optionD: String,
            question: String,
            correctOption: String
        ): QuizItem {

            return QuizItem(
                question,
                cleanOption(optionA, 1, quiz),
                cleanOption(optionB, 2, quiz),
                cleanOption(optionC, 3, quiz),
                cleanOption(optionD, 4, quiz),
                correctOption.trim()
            )
        }

        /**
         * If s contains an "Option X" label or any prefix such as "b." anywhere, not just at the
         * start, s is dropped and the text is rebuilt from quiz[index]. For example, "B) 42" and
         * "Option B: 42" give "42". quiz must have index + 1 lines, and a line shorter than three
         * characters yields "".
         */
        fun cleanOption(s: String, index: Int, quiz: List<String>): String {
            // These are matched as substrings anywhere in s. Plain text such as "Pizza." contains
            // "a.", so it also goes through the rebuild from quiz[index].
            val optionPrefixes = listOf(
                "a)", "A)", "A.", "a.",
                "b)", "B)", "B.", "b.",
                "c)", "C)", "C.", "c.",
                "d)", "D)", "D.", "d."
            )
            var temp = s
            val pattern =
                Pattern.compile("(Option|option) [A-Da-d]:?") // matches "Option A" to "option d" with an optional colon
            // The matcher runs on s, while the rebuild below matches against the quiz line itself.
            val matcher = pattern.matcher(s)

            // Check if the string contains any of the option prefixes
            val startsWithPrefix = optionPrefixes.any { temp.contains(it) }

            // A line that starts with a full "Option X" label loses that label; any other line
            // loses its first three characters, and the pattern then removes a label left there.
            if (matcher.find() || startsWithPrefix) {
                val line = quiz[index]
                // replaceAll also strips labels later in the line. Tracing "C. see Option A":
                // lookingAt fails, drop(3) leaves "see Option A", replaceAll gives "see ", and
                // trim returns "see".
                temp = pattern.matcher(if (pattern.matcher(line).lookingAt()) line else line.drop(3)).replaceAll("")
            }
            // When no label or prefix is found, s is returned trimmed and quiz is never read, so a
            // short quiz list throws only in the rebuild case.
            return temp.trim()

        }

        /**
         * Both spellings of the word are removed wherever they appear. A leading digit then drops
         * three characters, which fits a number followed by two separators: "1. What is 2+2?"
         * becomes "What is 2+2?". The result is not trimmed. An empty first line, or one that
         * becomes empty after the removals, makes question[0] throw.
         */
        fun extractQuestionText(quiz: List<String>): String {
            var question = quiz[0]
            if (question.contains("Question")) question = question.replace("Question", "")
            if (question.contains("question")) question = question.replace("question", "")
            if (question[0] in listOf(
                    '0',
                    '1',
                    '2',
                    '3',
                    '4',
                    '5',
                    '6',
                    '7',
                    '8',
                    '9'
                )
            ) question = question.drop(3)
            return question
        }

        /**
         * Input is lowercased, known lead-in phrases are removed in the order listed, and the
         * first remaining letter is returned. For example, "The correct option is C" and "Correct
         * answer: C" give "c".
         * The result is "" when no letter remains.
         */
        fun extractOptionLetter(optionType: String): String {
            // The order matters because each longer phrase must go before its shorter tail. If
            // "answer: " ran before "correct answer: ", the input "Correct answer: B" would become
            // "correct b", and the first letter returned would be "c".
            val optionA = optionType.lowercase()
                .replace("e) ", "")
                .replace("the correct option is ", "")
                .replace("correct answer: ", "")
                .replace("correct answer ", "")
                .replace("answer: ", "")
                .replace("answer ", "")
                .replace("correct option: ", "")
                .replace("correct option ", "")
                .replace("option: ", "")
                .replace("option ", "")
            return optionA.firstOrNull { it.isLetter() }?.toString() ?: ""
        }
    }

    @SuppressLint("DiscouragedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are attached here, on the first access of the lazy binding, so they belong to
        // the same views that onCreateView later returns.
        binding.backArrow.setOnClickListener {
            onBackPressed()
        }
        binding.proCard.setOnClickListener {
            onUpgrade()
        }
        binding.lastIcon.setOnClickListener {
            requestQuiz("regenerate")
        }
        binding.btnNext.setOnClickListener {
            onNextClickListener()
        }
        binding.regenerateQuiz.setOnClickListener {
            requestQuiz("another")
        }



        // Initialize adapter
        pagerAdapter = QuizzesPagerAdapter(context!!, viewModel.questionCount, object : OptionSelectListener {
            // Picking an option relabels the action button, which turns skip into check.
            override fun onOptionSelected() {
                updateActionButton()
            }
        })

        // Underline the next button text
        binding.btnNext.paint?.isUnderlineText = true

        binding.viewPager.run {
            // pageCount is fixed to the question count when the adapter is built, so the pager
            // shows that many pages whether or not quiz items have arrived.
            adapter = pagerAdapter
            // A negative margin makes neighbouring pages overlap by 35 pixels. A limit of 2 keeps
            // up to two pages on each side of the current one alive.
            pageMargin = -35
            offscreenPageLimit = 2

            // The escaped backslash prints a single backslash, so with a question count of 5 the
            // counter reads 1\5 until a page is selected.
            binding.numberTextView.text = "1\\" + viewModel.questionCount

            // Set up the listener to handle page changes
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    // Kept so the button logic reads the item the user is currently on.
                    viewPagerPosition = position
                    // Update question counter (position + 1 because position starts from 0)
                    binding.numberTextView.text = "${position + 1}\\${viewModel.questionCount}"
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })


            // Apply the page transformer
            w(QuizPageTransformer())
        }


    }

    /**
     * A selected, unanswered item is checked in place; otherwise the pager advances and the label
     * follows the new item. A status other than 0 means answered, and a selectedOption of -1 means
     * nothing is picked. The pager stops at the last page.
     */
    private fun onNextClickListener() {
        if (quizzes.size == 0) return
        val currentItem = quizzes[viewPagerPosition]
        val nextString: String
        if (currentItem.status != 0) {
            nextString =
                getString(R.string.next_with_arrows)
        } else {
            // The picked index selects a letter from "abcd". For example, selectedOption 2 gives
            // "c", which equals a correctOption of "C" after lowercasing, so status becomes 1; any
            // other letter gives 2.
            if (currentItem.selectedOption != -1) {
                // Check: status 1 marks the answer right and 2 wrong, the rebuilt page shows which,
                // and the pager stays on this question with the label turned to next.
                currentItem.status =
                    if (currentItem.correctOption.lowercase() == "abcd"[currentItem.selectedOption].toString()) 1 else 2
                // Because getItemPosition returns POSITION_NONE, this rebuilds every live page, so
                // the checked page redraws with its result banner and colours.
                pagerAdapter?.notifyDataSetChanged()
                binding.btnNext.setText(R.string.next_with_arrows)
                return
            } else {
                nextString =
                    getString(R.string.skip_with_arrows)
            }
        }
        binding.btnNext.text = nextString


        // The label set above lasts only on the last page. When the pager moves,
        // updateActionButton relabels the button for the new item.
        if (viewPagerPosition < quizzes.size - 1) {
            // Changing currentItem fires onPageSelected, which updates viewPagerPosition before
            // updateActionButton reads it.
            binding.viewPager.currentItem += 1
            updateActionButton()
            return

        }
    }

    /**
     * Chooses the label from the current item alone: an answered item gives next, a pick that has
     * not been checked gives check, and no pick gives skip. It runs after a page change, on each
     * option pick and on loader changes.
     */
    private fun updateActionButton() {

        if (quizzes.size == 0) return

        val currentItem = quizzes[viewPagerPosition]

        binding.btnNext.setText(
            when {
                currentItem.status != 0 -> R.string.next_with_arrows
                currentItem.selectedOption != -1 -> R.string.check_with_arrows
                else ->
                    R.string.skip_with_arrows
            }
        )
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for onCreate, which passes it to the adapter to get a layout inflater.
        this.context = context

    }

    private fun onUpgrade() {
        PhUtil.showPremiumOffering(requireActivity())
    }


    /**
     * While the pages still show the loading state, back calls the view model's cancelRequest and
     * stays on this screen. Once they are loaded, it navigates back with the controller found for
     * this fragment.
     */
    fun onBackPressed() {
        val adapter = pagerAdapter
        if (adapter != null && !adapter.loaded) {
            viewModel.cancelRequest()
        } else {
            NavigationUtils.navigateBack(
                requireActivity(),
                NavHelper.findController(this),
                true,
                null,
                null
            )
        }
    }

    /**
     * Builds one page per position from quizzes, which must hold at least pageCount items once
     * set, or get(position) throws. While loaded is false, each page shows a shimmer instead of
     * the question.
     */
    inner class QuizzesPagerAdapter(
        context: Context,
        private var pageCount: Int,
        private val listener: OptionSelectListener
    ) : PagerAdapter() {
        /**
         * Taken from the constructor context, which is not kept as a property.
         */
        private val inflater =
            context.getSystemService("layout_inflater") as LayoutInflater
        /**
         * Read whenever pages are built. The fragment also reads it to choose between cancelling
         * and navigating back, and to decide whether to observe the loader.
         */
        var loaded = false

        /**
         * Separate from the fragment's own quizzes list. While it is null, every text on the page
         * is set to null.
         */
        var quizzes: ArrayList<QuizItem>? = null

        @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val itemView =
                inflater.inflate(R.layout.quiz_item_layout, container, false)

            val quizQuestion = itemView.findViewById<ScrollView>(R.id.quiz_question)

            val shimmerFrameLayout = itemView.findViewById<ShimmerFrameLayout>(
                R.id.shimmerFrameLayout
            )
            // Only one of the shimmer and the question scroll view is visible at a time.
            if (!loaded) {
                shimmerFrameLayout.visibility = View.VISIBLE
                quizQuestion.visibility = View.GONE
                shimmerFrameLayout.c()
            } else {
                shimmerFrameLayout.d()
                shimmerFrameLayout.visibility = View.GONE
                quizQuestion.visibility = View.VISIBLE
            }

            val questionCard = itemView.findViewById<ScrollView>(R.id.scrollview)
            val questionNumber = itemView.findViewById<TextView>(R.id.questionNumber)
            val question = itemView.findViewById<TextView>(R.id.question)
            val constraint1 = itemView.findViewById<ConstraintLayout>(R.id.option1Constraint)
            val constraint2 = itemView.findViewById<ConstraintLayout>(R.id.option2Constraint)
            val constraint3 = itemView.findViewById<ConstraintLayout>(R.id.option3Constraint)
            val constraint4 = itemView.findViewById<ConstraintLayout>(R.id.option4Constraint)
            val constraint1Text = itemView.findViewById<TextView>(R.id.option1ConstraintText)
            val constraint2Text = itemView.findViewById<TextView>(R.id.option2ConstraintText)
            val constraint3Text = itemView.findViewById<TextView>(R.id.option3ConstraintText)
            val constraint4Text = itemView.findViewById<TextView>(R.id.option4ConstraintText)
            val optA = itemView.findViewById<TextView>(R.id.optionA)
            val optB = itemView.findViewById<TextView>(R.id.optionB)
            val optC = itemView.findViewById<TextView>(R.id.optionC)
            val optD = itemView.findViewById<TextView>(R.id.optionD)

            val correctAnswerShowConstraint =
                itemView.findViewById<ConstraintLayout>(R.id.correctAnswerShowConstraint)
            val correctAnswerText = itemView.findViewById<TextView>(R.id.correctAnswerText)


            // Item state is read fresh on every rebuild, so a page shows status and selectedOption
            // as they are when notifyDataSetChanged runs.
            val data = quizzes?.get(position)

            // Set the data into UI components
            question.text = data?.question
            optA.text = data?.optionA
            optB.text = data?.optionB
            optC.text = data?.optionC
            optD.text = data?.optionD

            // Show the result of an answered question
            if (data?.status == 0) {
                correctAnswerShowConstraint.visibility =
                    View.INVISIBLE
            } else {
                // Scrolls the question card to its bottom whenever a result is shown.
                questionCard.fullScroll(View.FOCUS_DOWN)

                if (data?.status == 1) {
                    // Above API level M the colour comes from h0_2.b; on older levels it is read
                    // from green_user_chat with the deprecated getColor.
                    val color = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        h0_2.b(resources)
                    } else {
                        resources.getColor(R.color.green_user_chat)
                    }
                    correctAnswerShowConstraint.setBackgroundColor(color)
                    correctAnswerText.setText(R.string.your_answer_is_correct)
                    correctAnswerShowConstraint.visibility =
                        View.VISIBLE
                }

                // For a right answer, only the picked option is marked, with white text and the
                // chatbotbg background. Because status is not 0, highlightOptions is not called
                // for this page, so the other three options keep their inflated look.
                if (data?.status == 1) {
                    // The !! makes this line throw if context is null.
                    val color = (if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        context?.resources?.let { e0_2.a(it) }
                    } else {
                        context?.resources?.getColor(R.color.white)
                    })!!
                    when (data?.selectedOption) {

                        0 -> {
                            constraint1Text?.setTextColor(color)
                            constraint1?.setBackgroundResource(
                                context?.let { AppUtils.getThemeResource(it, R.attr.chatbotbg) }!!
                            )
                        }

                        1 -> {
                            constraint2Text?.setTextColor(color)
                            constraint2?.setBackgroundResource(context?.let { AppUtils.getThemeResource(it, R.attr.chatbotbg) }!!)
                        }

                        2 -> {
                            constraint3Text?.setTextColor(color)

                            constraint3?.setBackgroundResource(
                                context?.let { AppUtils.getThemeResource(it, R.attr.chatbotbg) }!!
                            )
                        }

                        3 -> {
                            constraint4Text?.setTextColor(color)

                            constraint4?.setBackgroundResource(
                                context?.let { AppUtils.getThemeResource(it, R.attr.chatbotbg) }!!
                            )
                        }
                    }
                } else {
                    val color = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        i0_2.b(resources)
                    } else {
                        resources.getColor(
                            R.color.wrong_answer_color
                        )
                    }
                    correctAnswerShowConstraint.setBackgroundColor(color)

                    correctAnswerText.text =
                        getString(R.string.wrong_answer)

                    correctAnswerShowConstraint.visibility =
                        View.VISIBLE

                    // For a wrong answer, all four options get white text, the correct one gets
                    // the chatbotbg background, and the picked one gets the wrong_selection_bg
                    // drawable.
                    val cons = listOf(
                        constraint1,
                        constraint2,
                        constraint3,
                        constraint4
                    )
                    val consText = listOf<TextView>(
                        constraint1Text,
                        constraint2Text,
                        constraint3Text,
                        constraint4Text
                    )

                    val realAnswer = data?.correctOption?.lowercase()
                    val wrongAnswer = data?.selectedOption
                    val bgColor = context?.let { AppUtils.getThemeResource(it, R.attr.chatbotbg) } ?: 0
                    val textColor = ColorCompat.getColor(context!!, R.color.white)
                    for ((index, i) in cons.withIndex()) {

                        if (realAnswer != null) {
                            // The letter becomes an index by subtracting 'a', so "c" gives 2 and
                            // marks the third option as correct. An answer that is not a single
                            // letter from a to d marks no option.
                            when (realAnswer) {
                                "a", "b", "c", "d" -> if (index == realAnswer.first() - 'a') {
                                    i?.setBackgroundResource(bgColor)
                                }
                            }
                        }
                        // This runs after the correct-answer background is set, so the picked
                        // option always ends up with wrong_selection_bg.
                        if (index == wrongAnswer) {
                            i?.setBackgroundResource(R.drawable.wrong_selection_bg)
                        }
                        consText[index].setTextColor(textColor)
                    }

                }
            }




            // Set the highlight
            // Store all constraints and text views in a list for easier access
            val constraints = listOf(constraint1, constraint2, constraint3, constraint4)
            val textViews = listOf(constraint1Text, constraint2Text, constraint3Text, constraint4Text)
            // The selected option uses white text and the others use black.
            val textColorTrue =
                ColorCompat.getColor(context!!, R.color.white)
            val textColorFalse =
                ColorCompat.getColor(context!!, R.color.black)
            val optionType = listOf("a", "b", "c", "d")

            // Loop through each constraint and assign click listener
            constraints.zip(textViews).forEachIndexed { index, (constraint, constraintText) ->
                val optionTypevalue = optionType[index]
                // The option's container and its letter view get the same click handler, so
                // tapping either one picks the option.
                listOf(
                    constraint,
                    when (index) {
                        0 -> optA
                        1 -> optB
                        2 -> optC
                        else -> optD
                    }
                ).forEach {
                    it?.setOnClickListener {
                        // A visible result banner marks an answered page, so further taps on it
                        // are ignored.
                        if (correctAnswerShowConstraint.visibility != View.VISIBLE) {
                            val selectedIndex = index // Track selected option index
                            // Writes the pick into the shared QuizItem, which onNextClickListener
                            // reads when it checks the answer.
                            data?.selectedOption = selectedIndex
                            highlightOptions(
                                constraints,
                                textViews,
                                selectedIndex,
                                textColorTrue,
                                textColorFalse
                            )
                            // Lets the fragment relabel its button to check.
                            listener.onOptionSelected()

                        }
                    }

                }

            }


            // A selectedOption of -1 matches no index, so every option is reset to light_dark_bg
            // with black text.
            if (data != null && data.status == 0) {
                // Question is not answered, highlight the selected option
                highlightOptions(
                    constraints,
                    textViews,
                    data.selectedOption,
                    textColorTrue,
                    textColorFalse
                )
            }


            questionNumber.text =
                getString(R.string.question_with_value, position + 1)




            // The page is added to the container and returned as its own key, which
            // isViewFromObject compares by identity.
            container.addView(itemView)
            return itemView
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager destroy and re-create every page on
            // notifyDataSetChanged, which is how status changes made in the fragment reach the
            // pages.
            return POSITION_NONE
        }


        // Highlights the selected option and resets the others
        fun highlightOptions(
            constraints: List<ConstraintLayout?>,
            textViews: List<TextView?>,
            selectedIndex: Int,
            textColorTrue: Int,
            textColorFalse: Int
        ) {
            // Every option is either set or reset, so one call leaves at most one option
            // highlighted, and selectedIndex -1 leaves none. A null context makes the !! throw.
            constraints.forEachIndexed { i, cons ->
                val isSelected = i == selectedIndex
                textViews[i]?.setTextColor(if (isSelected) textColorTrue else textColorFalse)
                cons?.setBackgroundResource((if (isSelected) context?.let {
                    AppUtils.getThemeResource(it, R.attr.chatbotbg)
                } else context?.let {
                    AppUtils.getThemeResource(it, R.attr.light_dark_bg)
                })!!)
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The cast requires the root of quiz_item_layout to be a ScrollView; any other root
            // type would throw ClassCastException here.
            container.removeView(`object` as ScrollView)
        }


        /**
         * Fixed when the adapter is built, from the view model's question count.
         */
        override fun getCount(): Int = pageCount

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`


    }
}
