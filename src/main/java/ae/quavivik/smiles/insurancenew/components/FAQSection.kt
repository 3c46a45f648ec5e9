/*
 * Shows a list of FAQs as rows whose answers expand and collapse. Which rows are open is held in
 * the view model's questionsIdsList and collected as Compose state. Tapping a question sends its
 * id to onQuestionItemClicked. The row is expanded whenever its id is in the collected list, so
 * the view model's handling of that call decides what opens or closes. Answers arrive as HTML and
 * are shown as plain text with a 300 ms animation.
 */
package ae.quavivik.smiles.insurancenew.components

import ae.quavivik.smiles.basecompose.component.Text_Body_N_16
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.basecompose.component.Text_Title_M_14
import ae.quavivik.smiles.basecompose.theme.DIVIDER_LINE_2
import ae.quavivik.smiles.basecompose.theme.default_Text
import ae.quavivik.smiles.core.models.settings.getfaqdetails.FAQDetails
import ae.quavivik.smiles.insurancenew.InsuranceViewModel
import ae.quavivik.smiles.ui.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat

@Composable
fun FAQSection(viewModel: InsuranceViewModel, fqasList: List<FAQDetails>) {
    // collectAsState recomposes this section whenever the view model publishes a new id list, so
    // expansion changes need no local state.
    val selectedQuestionIdList= viewModel.questionsIdsList.collectAsState()
    // An empty list renders nothing at all, not even the title.
    if (fqasList.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TitleSubViewAll(modifier = Modifier.padding(top = 16.dp), title = stringResource(R.string.fqas))

            // Expansion is computed per item from the id list, so any number of rows can be open
            // at once if the list holds several ids.
            fqasList.forEach { faq ->
                QuestionsAndAnswersContainerView(
                    faq,
                    { viewModel.onQuestionItemClicked(faq.id) },
                    expanded = selectedQuestionIdList.value.contains(faq.id)
                )
                // Items are compared with equality against the last element, not by index, so
                // dividers appear only between rows and none trails the final one.
                if (faq != fqasList[fqasList.size - 1])
                    Divider(
                        thickness = 1.dp,
                        color = DIVIDER_LINE_2
                    )
            }
        }
    }
}

@Composable
fun QuestionsAndAnswersContainerView(itemModel: FAQDetails, onClickItem: () -> Unit, expanded: Boolean) {
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Question Section
            QuestionView(itemModel.faqTitle.toString(), onClickItem)

            // Answer Section
            AnswerView(itemModel.faqContent.toString(), expanded)
        }
    }
}

@Composable
fun QuestionView(questionText: String, onClickItem: () -> Unit) {
    // The interaction source is remembered so it survives recomposition; with indication set to
    // null, taps give no visual ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null, // Disable ripple on click
                onClick = onClickItem
            ),
        contentAlignment = Alignment.TopStart


    ) {
       Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,verticalAlignment = Alignment.CenterVertically
           ) {
           // A weight with fill set to false lets the question shrink to fit but not stretch,
           // which keeps the arrow pinned to the end; long questions are cut off after two lines.
           Text_Body_N_16(
               modifier = Modifier
                   .weight(1f, false)
                   .padding(end = 4.dp)
                   .wrapContentWidth(),
               text = questionText.trim(),
               color = default_Text,
               maxLines = 2,
               textAlign = TextAlign.Start,
           )
           // The arrow uses the same drawable whether or not the answer is open.
           Icon(
               painter = painterResource(id = R.drawable.ic_arrow_down_mancity),
               contentDescription = null,
               modifier = Modifier
                   .align(Alignment.Top)
                   .wrapContentWidth()
                   .padding(start = 4.dp, end = 16.dp)
                   .size(17.dp),
               tint = colorResource(id = R.color.arrow_tint_color_mancity))
       }
    }
}

@Composable
fun AnswerView(answerText: String, isExpanded: Boolean) {
    // Both transitions are remembered so the same spec objects are reused across recompositions;
    // expand grows downward from the top while fading in.
    val expandTransition = remember { expandVertically(animationSpec = tween(300), expandFrom = Alignment.Top) + fadeIn(animationSpec = tween(durationMillis = 300)) }
    val collapseTransition = remember { shrinkVertically(animationSpec = tween(300), shrinkTowards = Alignment.Top) + fadeOut(animationSpec = tween(durationMillis = 300)) }

    AnimatedVisibility(visible = isExpanded, enter = expandTransition, exit = collapseTransition) {
        Box(contentAlignment = Alignment.TopStart) {
            // Compact mode parses the HTML, but calling toString on the result keeps only the
            // characters and drops styling and links.
            val finalHtml = HtmlCompat.fromHtml(answerText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            Text_Title_M_14(
                modifier = Modifier.fillMaxWidth(),
                text = finalHtml.toString(),
                color = Color.Black,
                maxLines = finalHtml.length,
            )

        }
    }
}
