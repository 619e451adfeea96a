/*
 * Chooses the next action for one NinjaPiece. The constructor builds a decision tree from
 * board.pendingMoves, and evaluateState walks it, running board checks and grid searches at some
 * nodes, then returns the action id it reaches. Each search copies the board grid into the grid
 * field, marks the tiles one move away with setReachableFlags, reads the marked tiles, then clears
 * the marks, so that order must hold. Search state and the returned path list are fields that the
 * next search reuses. The static updateBoardHighlights separately plays win or lose on the board's
 * four slots from flags and grades.
 */
package com.fenvodor.trappedpirat.support;

import com.badlogic.gdx.Gdx;
import com.fenvodor.trappedpirat.boards.Board;
import com.fenvodor.trappedpirat.objects.Tile;
import com.fenvodor.trappedpirat.objects.piece.NinjaPiece;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds per-instance search state that every search overwrites, so results from one search should
 * be read before the next one starts.
 */
public class PathPlanner {

    /**
     * Piece whose square, symbolType, lives, readiness and flags feed the decision checks; while
     * it is null the walk in evaluateState does not advance.
     */
    private NinjaPiece hero;
    /**
     * Live board. Searches work on a copy of its grid, while nodes 11 and 16 of the decision walk
     * read board.grid directly.
     */
    private Board board;

    /**
     * Closed node whose row and column match the destination; a non-null value ends the search
     * loop.
     */
    private AStarNode goalNode = null;
    /**
     * Private copy made by copyGrid. Marks and returned tiles all refer to this copy, and each new
     * search or collectReachable replaces it.
     */
    private Tile[][] grid = null;
    /**
     * Node for the source tile. It has no parent, so it ends the walk back along parent links, and
     * it is dropped from the returned path.
     */
    private AStarNode startNode = null;
    /**
     * Open node being expanded in the current round of the search loop.
     */
    private AStarNode currentNode = null;
    /**
     * Scratch slot for the open node compared during the cheapest-node scan.
     */
    private AStarNode candidateNode = null;

    /**
     * Expanded nodes; a position found here is never opened again.
     */
    private List closedNodes = null;
    /**
     * Discovered nodes not yet expanded, in insertion order, which decides ties between equal
     * costs.
     */
    private List openNodes = null;
    /**
     * Reused result list. findPath clears and refills it, so a list returned earlier changes with
     * the next search.
     */
    private List path = null;
    /**
     * Result of collectReachable, created anew on every call, unlike path.
     */
    private List reachableTiles = null;
    /**
     * The constructor sets its root only for pending moves 101, 103, 104 or 105; for other values
     * the root is left as NodeHolder makes it.
     */
    private NodeHolder decisionTree = null;

    /**
     * Searches from source to the first tile of type 11 in a fresh copy of grid, with mobility
     * selecting the move rule. Returns null when no such tile exists or when it can't be reached.
     */
    public final List findPathToGoal(Tile source, Tile[][] grid, int mobility) {
        this.grid = null;
        // The copy is taken before the scan, so the goal tile found belongs to the copy and the
        // marking done by the search never touches the caller's grid. The grid needs at least one
        // inner array, since its inner length is read from grid[0].
        this.copyGrid(grid);
        Tile[][] actualGrid = this.grid;
        int numRows = actualGrid.length;
        int numCols = actualGrid[0].length;
        Tile uniD1 = null;
        // The first tile holding occupant 11 is the goal.
        for (int t=0; t< numRows && uniD1 == null; t++) {
            for (int l=0; l< numCols; l++) {
                // The scan runs over the outer index, then the inner one, so with several type 11
                // tiles the one with the lowest outer and then inner index wins. The break ends
                // the inner loop, and the uniD1 check ends the outer one.
                if (actualGrid[t][l].type == 11) {
                    uniD1 = actualGrid[t][l];
                    break;
                }
            }
        }
        // With no type 11 tile there is no search and the result is null, the same value findPath
        // gives when nothing reaches the goal, so callers can't tell the two cases apart.
        if (uniD1 != null) {
            return findPath(source, uniD1, mobility);
        } else {
            return null;
        }
    }

    /**
     * Searches from source towards the first tile of the copy whose type is neither 0 nor 11, so
     * the type 11 goal tile is never picked as the target.
     */
    public final List findPathToFirstOccupied(Tile source, Tile[][] grid, int mobility) {
        this.grid = null;
        this.copyGrid(grid);
        Tile foundObject = PathPlanner.findFirstOccupied(this.grid);
        // Null here means every tile has type 0 or 11, and no search is run.
        if (foundObject != null) {
            return findPath(source, foundObject, mobility);
        } else {
            return null;
        }
    }

    /**
     * activeSlot must be non-null here. Its tile comes from the live board rather than the copy;
     * findPath locates the destination only by its row and column.
     */
    public final List findPathToActor(Tile source, Tile[][] grid, int mobility) {
        this.grid = null;
        this.copyGrid(grid);
        Tile foundObject = this.board.activeSlot.square;
        // A null square gives null without a search.
        if (foundObject != null) {
            return findPath(source, foundObject, mobility);
        } else {
            return null;
        }
    }

    /**
     * Builds the decision tree for the piece once, from the board's pendingMoves at construction
     * time; a later change to board.pendingMoves does not rebuild it.
     */
    public PathPlanner(NinjaPiece hero, Board board) {
        this.hero = hero;
        this.board = board;
        int m = board.pendingMoves;
        this.decisionTree = new NodeHolder();
        // Decision tree: inner nodes are checks, ids 1 to 5 are the resulting actions.
        if (m == 103 || m == 104) {
            // For 103 and 104: 17 true gives 4, else 10; 10 true gives 11, else 15; 11 true gives
            // 3, else 12; 12 true gives 3, else 15; 15 true gives 1, else 13; 13 true gives 14,
            // else 1; 14 true gives 2, else 16; 16 true gives 2, else 1. Every leaf is its own
            // node, even when action ids repeat.
            ListNode n16 = new ListNode(this.decisionTree, 16);
            n16.onTrue = new ListNode(this.decisionTree, 2);
            n16.onFalse = new ListNode(this.decisionTree, 1);
            ListNode n14 = new ListNode(this.decisionTree, 14);
            n14.onFalse = n16;
            n14.onTrue = new ListNode(this.decisionTree, 2);
            ListNode n13 = new ListNode(this.decisionTree, 13);
            n13.onFalse = new ListNode(this.decisionTree, 1);
            n13.onTrue = n14;
            ListNode n15 = new ListNode(this.decisionTree, 15);
            n15.onTrue = new ListNode(this.decisionTree, 1);
            n15.onFalse = n13;
            ListNode n12 = new ListNode(this.decisionTree, 12);
            n12.onTrue = new ListNode(this.decisionTree, 3);
            n12.onFalse = n15;
            ListNode n11 = new ListNode(this.decisionTree, 11);
            n11.onTrue = new ListNode(this.decisionTree, 3);
            n11.onFalse = n12;
            ListNode n10 = new ListNode(this.decisionTree, 10);
            n10.onTrue = n11;
            n10.onFalse = n15;
            ListNode nrot = new ListNode(this.decisionTree, 17);
            nrot.onTrue = new ListNode(this.decisionTree, 4);
            nrot.onFalse = n10;
            // Example walk: the active slot is out of reach, so 17 fails; a ready hero fails 10;
            // bonusFlags of 0 fails 15; and a pending count of 0 fails 13, ending at action 1.
            this.decisionTree.root = nrot;
        } else if (m == 105) {
            // For 105 the tree has no node 10 and no node 16: 17 true gives 4, else 11; 11 true
            // gives 3, else 12; 12 true gives 3, else 15; 15 true gives 4, else 13; 13 true gives
            // 14, else 4; 14 true gives 2, else 4.
            ListNode n14 = new ListNode(this.decisionTree, 14);
            n14.onFalse = new ListNode(this.decisionTree, 4);
            n14.onTrue = new ListNode(this.decisionTree, 2);
            ListNode n13 = new ListNode(this.decisionTree, 13);
            n13.onFalse = new ListNode(this.decisionTree, 4);
            n13.onTrue = n14;
            ListNode n15 = new ListNode(this.decisionTree, 15);
            n15.onTrue = new ListNode(this.decisionTree, 4);
            n15.onFalse = n13;
            ListNode n12 = new ListNode(this.decisionTree, 12);
            n12.onTrue = new ListNode(this.decisionTree, 3);
            n12.onFalse = n15;
            ListNode n11 = new ListNode(this.decisionTree, 11);
            n11.onTrue = new ListNode(this.decisionTree, 3);
            n11.onFalse = n12;
            ListNode nrot = new ListNode(this.decisionTree, 17);
            nrot.onTrue = new ListNode(this.decisionTree, 4);
            nrot.onFalse = n11;
            this.decisionTree.root = nrot;
        } else if (m == 101) {
            // For 101 a single check decides: node 18 true gives action 5, and false gives action
            // 1.
            ListNode nrot = new ListNode(this.decisionTree, 18);
            nrot.onTrue = new ListNode(this.decisionTree, 5);
            nrot.onFalse = new ListNode(this.decisionTree, 1);
            this.decisionTree.root = nrot;
        }

    }

    /**
     * Picks the winning slot numbers from four flags and four grades, then plays win on those
     * slots and playLoseAlt on the rest. Only flags equal to 1 count. A single flagged slot wins
     * whatever its grade. Otherwise the flagged slots with the highest grade win, and all tied
     * slots are kept. With no flag set, values stays null and no slot plays anything. Null slots
     * are skipped.
     */
    public static void updateBoardHighlights(Board semiBoard, int soberFirst, int soberSecond, int soberThird, int soberFourth, int grade1, int grade2, int grade3, int grade4) {
        int[] values = null;
        int highIndex = -1;
        int totalSoberCount = 0;
        if (soberFirst == 1) {
            totalSoberCount++;
        }
        if (soberSecond == 1) {
            totalSoberCount++;
        }
        if (soberThird == 1) {
            totalSoberCount++;
        }
        if (soberFourth == 1) {
            totalSoberCount++;
        }
        // Set only when exactly one flag is 1; the grade comparison below is then bypassed
        // entirely.
        Integer mandatoryBet = null;
        if (totalSoberCount == 1) {
            if (soberFirst == 1) {
                mandatoryBet = 1;
            } else
            if (soberSecond == 1) {
                mandatoryBet = 2;
            } else
            if (soberThird == 1) {
                mandatoryBet = 3;
            } else
            if (soberFourth == 1) {
                mandatoryBet = 4;
            }
        }
        if (mandatoryBet != null) {
            values = new int[] { mandatoryBet};
        } else {
            // Running maximum. highIndex starts at -1; a flagged slot with a higher grade replaces
            // values, and an equal grade is appended. Tracing flags 1,0,1,1 with grades 5,9,7,7:
            // slot 1 gives {1} at 5, slot 2 is skipped since its flag is 0, slot 3 gives {3} at 7,
            // and slot 4 ties and gives {3,4}.
            if (soberFirst == 1) {
                values = new int[] { 1 };
                highIndex = grade1;
            }
            if (soberSecond == 1) {
                if (grade2 > highIndex) {
                    values = new int[] { 2 };
                    highIndex = grade2;
                } else {
                    if (grade2 == highIndex) {
                        if (values == null) {
                            values = new int[] { 2 };
                        } else {
                            values = PathPlanner.appendValue((short) 2, values);
                        }
                    }
                }
            }
            if (soberThird == 1) {
                if (grade3 > highIndex) {
                    values = new int[] { 3 };
                    highIndex = grade3;
                } else {
                    if (grade3 == highIndex) {
                        if (values == null) {
                            values = new int[] { 3 };
                            highIndex = grade3;
                        } else {
                            values = PathPlanner.appendValue((short) 3, values);
                            highIndex = grade3;
                        }
                    }
                }
            }
            // Slot 4 is compared last, so highIndex is not read again after it and is left as it
            // is.
            if (soberFourth == 1) {
                if (grade4 > highIndex) {
                    values = new int[] { 4 };
                } else {
                    if (grade4 == highIndex) {
                        if (values == null) {
                            values = new int[] { 4 };
                        } else {
                            values = PathPlanner.appendValue((short) 4, values);
                        }
                    }
                }
            }
        }
        if (values != null) {
            if (values.length > 0) {
                // One winner: each present slot plays win if it is the winner and playLoseAlt
                // otherwise, so each plays exactly one of the two.
                if (values.length == 1) {
                    if (semiBoard.firstSlot != null) {
                        if (values[0] == 1) {
                            semiBoard.firstSlot.playWin();
                        } else {
                            semiBoard.firstSlot.playLoseAlt();
                        }
                    }
                    if (semiBoard.secondSlot != null) {
                        if (values[0] == 2) {
                            semiBoard.secondSlot.playWin();
                        } else {
                            semiBoard.secondSlot.playLoseAlt();
                        }
                    }
                    if (semiBoard.thirdSlot != null) {
                        if (values[0] == 3) {
                            semiBoard.thirdSlot.playWin();
                        } else {
                            semiBoard.thirdSlot.playLoseAlt();
                        }
                    }
                    if (semiBoard.fourthSlot != null) {
                        if (values[0] == 4) {
                            semiBoard.fourthSlot.playWin();
                        } else {
                            semiBoard.fourthSlot.playLoseAlt();
                        }
                    }
                } else {
                    // Several winners: every present slot first plays playLoseAlt, then the loop
                    // below calls playWin on the winners, so winners receive both calls in that
                    // order.
                    if (semiBoard.firstSlot != null) {
                        semiBoard.firstSlot.playLoseAlt();
                    }
                    if (semiBoard.secondSlot != null) {
                        semiBoard.secondSlot.playLoseAlt();
                    }
                    if (semiBoard.thirdSlot != null) {
                        semiBoard.thirdSlot.playLoseAlt();
                    }
                    if (semiBoard.fourthSlot != null) {
                        semiBoard.fourthSlot.playLoseAlt();
                    }
                    // Entries here are only 1 to 4, so each one maps to exactly one slot.
                    for (int m = 0, q = values.length; m < q; m++) {
                        if (values[m] == 1) {
                            if (semiBoard.firstSlot != null) {
                                semiBoard.firstSlot.playWin();
                            }
                        } else
                        if (values[m] == 2) {
                            if (semiBoard.secondSlot != null) {
                                semiBoard.secondSlot.playWin();
                            }
                        } else
                        if (values[m] == 3) {
                            if (semiBoard.thirdSlot != null) {
                                semiBoard.thirdSlot.playWin();
                            }
                        } else {
                            if (values[m] == 4) {
                                if (semiBoard.fourthSlot != null) {
                                    semiBoard.fourthSlot.playWin();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear scan for the first node with the given row and column. Returns null for a
     * null or empty list, or when nothing matches.
     */
    private static AStarNode findNode(List nodes, int row, int column) {
        // Called for membership tests on the open and closed lists and for the goal test after
        // each expansion, so its linear scan runs many times per search round.
        if (nodes != null) {
            if (nodes.size() != 0) {
                for (int q = 0, j = nodes.size(); q < j; q++) {
                    AStarNode node = (AStarNode) nodes.get(q);
                    if (node.row == row) {
                        if (node.column == column) {
                            return node;
                        }
                    }
                }

                return null;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Searches this.grid, which must already hold a fresh copy. Tiles one move away (per mobility)
     * that report available and a positive move cost become open nodes costed towards destination.
     * The cheapest open node is expanded next, the first one winning ties. A tile already open or
     * closed keeps its first parent and cost. The destination is matched only by row and column, and the
     * search ends once it is closed. Returns null when no open node is left, otherwise the steps
     * after the source, as tiles of the copy.
     */
    private List findPath(Tile source, Tile destination, int mobility) {
        // Both are cleared first so that a node left over from an earlier search can't end this
        // one at once.
        this.goalNode = null;
        this.startNode = null;
        // The first expansion is done by hand. The code marks from the source, opens every marked
        // tile with the start node as parent, clears the marks, then moves the start node to
        // closed.
        this.setReachableFlags(this.grid, source, true, mobility);
        if (this.closedNodes == null) {
            this.closedNodes = new ArrayList();
        } else {
            this.closedNodes.clear();
        }
        if (this.openNodes == null) {
            this.openNodes = new ArrayList();
        } else {
            this.openNodes.clear();
        }
        if (this.path == null) {
            this.path = new ArrayList();
        } else {
            this.path.clear();
        }
        // The start node gets no cost; it leaves the open list before any cheapest-node scan reads
        // costs.
        this.startNode = new AStarNode(this, source);
        this.openNodes.add(this.startNode);
        int numRows = this.grid.length;
        int numCols = this.grid[0].length;
        for (int rownum = 0; rownum < numRows; rownum++) {
            for (int colnum = 0; colnum < numCols; colnum++) {
                // The whole copy is scanned rather than just the offsets, so any tile reporting
                // available with a positive value joins the open list at this point.
                if (this.grid[rownum][colnum].isAvailable()) {
                    if (this.grid[rownum][colnum].getValue() > 0) {
                        AStarNode node = new AStarNode(this, this.grid[rownum][colnum]);
                        node.parent = this.startNode;
                        node.calculateCost(destination);
                        this.openNodes.add(node);
                    }
                }
            }
        }
        // The marks must be cleared before the loop; otherwise the loop's scans would treat the
        // source's moves as reachable from every later node as well.
        this.setReachableFlags(this.grid, source, false, mobility);
        // Moving the start node to closed keeps its position from being opened again as a
        // neighbour of a later node.
        this.openNodes.remove(this.startNode);
        this.closedNodes.add(this.startNode);
        // Only the start node is closed at this point, so this matches only when source and
        // destination share row and column.
        this.goalNode = PathPlanner.findNode(this.closedNodes, destination.row, destination.column);
        if (this.goalNode != null) {
            // In that case the list holds the start node itself rather than a tile of the copy,
            // and it is not trimmed like a longer path.
            this.path.add(this.goalNode);
            return this.path;
        }
        while (this.goalNode == null) {
            // An empty open list means every reachable position was expanded without closing the
            // destination.
            if (this.openNodes.size() <= 0) {
                return null;
            }
            // Strict less-than keeps the earliest of equally cheap nodes, so insertion order
            // breaks ties. Example: open costs of 6, 4 and 4 pick the second node.
            this.currentNode = (AStarNode) this.openNodes.get(0);
            for (int j = 0, q = this.openNodes.size(); j < q; j++) {
                this.candidateNode = (AStarNode) this.openNodes.get(j);
                if (this.candidateNode.getTotalCost() < this.currentNode.getTotalCost()) {
                    this.currentNode = this.candidateNode;
                }
            }
            // Mark the tiles reachable from the cheapest open node.
            this.setReachableFlags(this.grid, this.currentNode, true, mobility);
            // Open every reachable tile that is not known yet.
            for (int j = 0, q = numRows; j < q; j++) {
                for (int m = 0, p = numCols; m < p; m++) {
                    if (this.grid[j][m].isAvailable()) {
                        if (this.grid[j][m].getValue() > 0) {
                            // Both lookups are linear scans, so one round costs roughly the grid
                            // size times the length of the lists.
                            if (PathPlanner.findNode(this.openNodes, this.grid[j][m].row, this.grid[j][m].column) == null) {
                                if (PathPlanner.findNode(this.closedNodes, this.grid[j][m].row, this.grid[j][m].column) == null) {
                                    AStarNode node = new AStarNode(this, this.grid[j][m]);
                                    node.parent = this.currentNode;
                                    node.calculateCost(destination);
                                    this.openNodes.add(node);
                                }
                            }
                        }
                    }
                }
            }
            // Clear the marks again.
            this.setReachableFlags(this.grid, this.currentNode, false, mobility);
            // The destination may sit in the open list for several rounds; it is closed, and the
            // loop ends, only after it becomes the cheapest open node.
            this.openNodes.remove(this.currentNode);
            this.closedNodes.add(this.currentNode);
            this.goalNode = PathPlanner.findNode(this.closedNodes, destination.row, destination.column);
        }
        // The code walks parent links back to the start node, which has no parent. Example: if S
        // opens A and A opens G, the walk gives G, A, S, reversing gives S, A, G, and dropping the
        // head leaves A, G.
        this.path.add(this.goalNode);
        AStarNode next = this.goalNode.parent;
        while (next != null) {
            this.path.add(next);
            next = next.parent;
        }
        Collections.reverse(this.path);
        if (this.path.size() > 0) {
            // This drops the start node, so the caller gets only the steps to take.
            this.path.remove(0);
        }
        for (int j = 0, q = this.path.size(); j < q; j++) {
            // Each step is replaced by the tile at [column][row] of this copy, so the caller receives the
            // copy's tiles, not ones from the grid it passed in.
            Tile masterTile = this.grid[((Tile) this.path.get(j)).column][((Tile) this.path.get(j)).row];
            this.path.set(j, masterTile);
        }
        return this.path;
    }

    /**
     * Builds a grid with the same outer and inner lengths, fills it with each tile's copy() and
     * calls resetStale on every copy. The source needs at least one inner array, and each inner
     * array needs at least as many entries as grid[0].
     */
    private void copyGrid(Tile[][] grid) {
        int[] boardSize = new int[2];
        boardSize[0] = grid.length;
        boardSize[1] = grid[0].length;
        // Array.newInstance with a two-entry dimension array builds a rectangular Tile[][] whose
        // entries are null until the loop fills them.
        this.grid = (Tile[][]) Array.newInstance(Tile.class, boardSize);
        int numRows = this.grid.length;
        int numCols = this.grid[0].length;
        for (int rownum = 0; rownum < numRows; rownum++) {
            for (int colnum = 0; colnum < numCols; colnum++) {
                this.grid[rownum][colnum] = grid[rownum][colnum].copy();
                // resetStale is the same call that setReachableFlags uses to clear a mark, so the
                // copy starts with every tile in the cleared state.
                this.grid[rownum][colnum].resetStale();
            }
        }
    }

    /**
     * Marks the tiles one move away from source: attitude true calls setStale(false) on each,
     * false calls resetStale to undo it. Tiles are addressed as grid[column][row], so row is bounded by the
     * inner length and column by the outer one. Mobility 1 marks the eight knight offsets, 2 the four
     * diagonals out to the edge, 3 the whole row and column. No ray stops early at any tile, other
     * mobility values mark nothing, and the source tile itself is never marked.
     */
    private static void setReachableFlags(Tile[][] grid, Tile source, boolean attitude, int mobility) {
        // A null source or grid only logs an error, and nothing is marked.
        if (source != null) {
            if (grid != null) {
                int numRows = grid.length;
                int numCols = grid[0].length;
                // The offsets below are added to column for the outer index and to row for the
                // inner one.
                int row = source.row;
                int column = source.column;
                // Example: a source at row 3, column 4 on a large enough grid marks grid[2][2],
                // grid[6][2], grid[3][1], grid[5][1], grid[2][4], grid[6][4], grid[3][5] and
                // grid[5][5].
                if (mobility == 1) {
                    if (row - 1 >= 0) {
                        if (column - 2 >= 0) {
                            if (attitude) {
                                grid[column - 2][row - 1].setStale(false);
                            } else {
                                grid[column - 2][row - 1].resetStale();
                            }
                        }
                        if (column + 2 < numRows) {
                            if (attitude) {
                                grid[column + 2][row - 1].setStale(false);
                            } else {
                                grid[column + 2][row - 1].resetStale();
                            }
                        }
                    }
                    if (row - 2 >= 0) {
                        if (column - 1 >= 0) {
                            if (attitude) {
                                grid[column - 1][row - 2].setStale(false);
                            } else {
                                grid[column - 1][row - 2].resetStale();
                            }
                        }
                        if (column + 1 < numRows) {
                            if (attitude) {
                                grid[column + 1][row - 2].setStale(false);
                            } else {
                                grid[column + 1][row - 2].resetStale();
                            }
                        }
                    }
                    if (row + 1 < numCols) {
                        if (column - 2 >= 0) {
                            if (attitude) {
                                grid[column - 2][row + 1].setStale(false);
                            } else {
                                grid[column - 2][row + 1].resetStale();
                            }
                        }
                        if (column + 2 < numRows) {
                            if (attitude) {
                                grid[column + 2][row + 1].setStale(false);
                            } else {
                                grid[column + 2][row + 1].resetStale();
                            }
                        }
                    }
                    if (row + 2 < numCols) {
                        if (column - 1 >= 0) {
                            if (attitude) {
                                grid[column - 1][row + 2].setStale(false);
                            } else {
                                grid[column - 1][row + 2].resetStale();
                            }
                        }
                        if (column + 1 < numRows) {
                            if (attitude) {
                                grid[column + 1][row + 2].setStale(false);
                            } else {
                                grid[column + 1][row + 2].resetStale();
                            }
                        }
                    }
                } else if (mobility == 2) {
                    // shift grows with the distance along rows, so each step lands on both diagonals.
                    // From row 3, column 4 the first step marks grid[5][4] and grid[3][4].
                    for (int q = row + 1, shift = 1; q < numCols; q++, shift++) {
                        // Each side of the diagonal is bounded on its own, so one side can run off
                        // the edge and be skipped while the other is still marked.
                        if (column + shift < numRows) {
                            if (attitude) {
                                grid[column + shift][q].setStale(false);
                            } else {
                                grid[column + shift][q].resetStale();
                            }
                        }
                        if (column - shift >= 0) {
                            if (attitude) {
                                grid[column - shift][q].setStale(false);
                            } else {
                                grid[column - shift][q].resetStale();
                            }
                        }
                    }
                    // Same walk towards lower rows. From row 3, column 4 the first step marks
                    // grid[5][2] and grid[3][2].
                    for (int w = row - 1, shiftback = 1; w >= 0; w--, shiftback++) {
                        if (column + shiftback < numRows) {
                            if (attitude) {
                                grid[column + shiftback][w].setStale(false);
                            } else {
                                grid[column + shiftback][w].resetStale();
                            }
                        }
                        if (column - shiftback >= 0) {
                            if (attitude) {
                                grid[column - shiftback][w].setStale(false);
                            } else {
                                grid[column - shiftback][w].resetStale();
                            }
                        }
                    }
                } else if (mobility == 3) {
                    // Each of the four rays starts one step from the source and runs to the edge.
                    // From row 3, column 4 on an 8 by 8 grid this marks 7 tiles of grid[4] and 7
                    // tiles at inner index 3, 14 in all.
                    for (int q = row + 1; q < numCols; q++) {
                        if (attitude) {
                            grid[column][q].setStale(false);
                        } else {
                            grid[column][q].resetStale();
                        }
                    }
                    for (int w = row - 1; w >= 0; w--) {
                        if (attitude) {
                            grid[column][w].setStale(false);
                        } else {
                            grid[column][w].resetStale();
                        }
                    }
                    for (int c = column + 1; c < numRows; c++) {
                        if (attitude) {
                            grid[c][row].setStale(false);
                        } else {
                            grid[c][row].resetStale();
                        }
                    }
                    for (int c = column - 1; c >= 0; c--) {
                        if (attitude) {
                            grid[c][row].setStale(false);
                        } else {
                            grid[c][row].resetStale();
                        }
                    }
                }
            } else {
                Gdx.app.error("NinjaSmash", "Could not use AiJumpy:setStaleAvailable()");
            }
        } else {
            Gdx.app.error("NinjaSmash", "Could not use AiJumpy:setStaleAvailable()");
        }
    }

    /**
     * Returns a new array one entry longer than vals with addedvalue at the end, and only reads
     * vals. Example: {3} with 4 gives {3, 4}. A null vals throws when clone is called.
     */
    public static int[] appendValue(short addedvalue, int[] vals)
    {
        int[] base = vals.clone();
        int index = base.length + 1;
        int[] finalE = new int[index];
        for (int x=0; x<base.length; x++)
        {
            finalE[x] = base[x];
        }
        finalE[finalE.length-1] = (int) addedvalue;
        return finalE;
    }

    /**
     * Returns the first tile, by outer index and then inner, whose type is neither 0 nor 11, or
     * null when there is none. It reads whichever grid it is given, which is the copy in
     * findPathToFirstOccupied and the live board grid in node 16.
     */
    private static Tile findFirstOccupied(Tile[][] grid) {
        int numRows = grid.length;
        int numCols = grid[0].length;
        for (int rownum = 0; rownum < numRows; rownum++) {
            for (int colnum = 0; colnum < numCols; colnum++) {
                if (grid[rownum][colnum].type != 0) {
                    if (grid[rownum][colnum].type != 11) {
                        return grid[rownum][colnum];
                    }
                }
            }
        }
        return null;
    }

    /**
     * Walks the decision tree from its root, following onTrue or onFalse at each check node, until
     * it reaches an action id from 1 to 5, which it returns. Node 14 runs two path searches, so a
     * call can also replace the grid copy and the shared path list.
     */
    public final int evaluateState() {
        ListNode currentNode = this.decisionTree.root;
        while ((currentNode.id != 1) && (currentNode.id != 2) && (currentNode.id != 3) &&
        (currentNode.id != 4) && (currentNode.id != 5) && (this.hero != null) && (this.board != null)) {
            if (currentNode.id == 14) {
                // The hero's symbolType serves as the mobility for both searches.
                List arL = this.findPathToFirstOccupied(this.hero.square, this.board.grid, this.hero.symbolType);
                int lengthArL = 0;
                if (arL != null) {
                    // The size has to be read now, because both searches return the same path
                    // list; the second search clears and refills it, so reading arL.size() later
                    // would give the goal path's length.
                    lengthArL = arL.size();
                }
                List goalPath = this.findPathToGoal(this.hero.square, this.board.grid, this.hero.symbolType);
                int lengthGoalPath = 0;
                if (goalPath != null) {
                    lengthGoalPath = goalPath.size();
                }
                // True only when both paths exist and the occupied tile is strictly fewer steps
                // away. Example: 2 steps against 3 follows onTrue, and 3 against 3 follows
                // onFalse; a missing path of either kind also follows onFalse.
                if (arL != null) {
                    if (goalPath != null) {
                        if (lengthArL < lengthGoalPath) {
                            currentNode = currentNode.onTrue;
                        } else {
                            currentNode = currentNode.onFalse;
                        }
                        continue;
                    }
                }
                currentNode = currentNode.onFalse;
            } else {
                if (currentNode.id == 15) {
                    // Any nonzero bonusFlags counts as true.
                    if (this.hero.bonusFlags != 0) {
                        currentNode = currentNode.onTrue;
                    } else {
                        currentNode = currentNode.onFalse;
                    }
                } else {
                    if (currentNode.id == 16) {
                        PathPlanner.findFirstOccupied(this.board.grid);
                        // Fewer than 2 lives is required. Then the first tile of the live grid, by
                        // outer index and then inner, whose type is neither 0 nor 11 decides the
                        // branch: type 24 follows onTrue, while any other type, or no such tile,
                        // follows onFalse.
                        if (this.hero.getLives() < 2) {
                            int occupiedObject = 0;
                            Tile[][] grid = this.board.grid;
                            int rownum = 0;
                            int numRows = grid.length;
                            int numCols = grid[0].length;
                            while (rownum < numRows) {
                                int colnum = 0;
                                boolean sent = false;
                                int nowSwap = 0;
                                while (colnum < numCols) {
                                    nowSwap = grid[rownum][colnum].type;
                                    if (nowSwap != 0) {
                                        if (nowSwap != 11) {
                                            sent = true;
                                            break;
                                        }
                                    }
                                    colnum ++;
                                }
                                // nowSwap keeps the last type read even when nothing matched, so
                                // it is copied to occupiedObject only when sent shows that the
                                // inner loop stopped on a match.
                                if (sent) {
                                    occupiedObject = nowSwap;
                                    break;
                                }
                                rownum ++;
                            }
                            if (occupiedObject == 24) {
                                currentNode = currentNode.onTrue;
                                continue;
                            }
                        }

                        currentNode = currentNode.onFalse;
                    } else if (currentNode.id == 17) {
                        // The hero's symbolType chooses the move rule: 1 for knight offsets, 2 for
                        // diagonals, 3 for the same row or column. This is the same numbering
                        // setReachableFlags uses for mobility, and any other value leaves states
                        // false.
                        int symbolType = this.hero.symbolType;
                        boolean states = false;
                        if (this.board.activeSlot != null) {
                            // A slot in state 5 fails this check whatever its position.
                            if (this.board.activeSlot.getState() != 5) {
                                if (symbolType == 1) {
                                    if (this.board.activeSlot.ready) {
                                        if (this.board.activeSlot.square != null) {
                                            if (this.hero.ready) {
                                                // A knight offset is a difference of 2 in row and 1 in
                                                // column, or 1 in row and 2 in column, in any sign. For
                                                // example, a slot at row 5, column 5 accepts the hero at
                                                // row 3, column 4.
                                                if ((this.hero.square.row == this.board.activeSlot.square.row - 2)) {
                                                    if ((this.hero.square.column == this.board.activeSlot.square.column - 1)) {
                                                        states = true;
                                                    } else if ((this.hero.square.column == this.board.activeSlot.square.column + 1)) {
                                                        states = true;
                                                    }
                                                } else if ((this.hero.square.row == this.board.activeSlot.square.row - 1)) {
                                                    if ((this.hero.square.column == this.board.activeSlot.square.column - 2)) {
                                                        states = true;
                                                    } else if ((this.hero.square.column == this.board.activeSlot.square.column + 2)) {
                                                        states = true;
                                                    }
                                                } else if ((this.hero.square.row == this.board.activeSlot.square.row + 1)) {
                                                    if ((this.hero.square.column == this.board.activeSlot.square.column - 2)) {
                                                        states = true;
                                                    } else if ((this.hero.square.column == this.board.activeSlot.square.column + 2)) {
                                                        states = true;
                                                    }
                                                } else if ((this.hero.square.row == this.board.activeSlot.square.row + 2)) {
                                                    if ((this.hero.square.column == this.board.activeSlot.square.column - 1)) {
                                                        states = true;
                                                    } else if ((this.hero.square.column == this.board.activeSlot.square.column + 1)) {
                                                        states = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (symbolType == 2) {
                                    boolean okayColumn = false;
                                    if (this.board.activeSlot != null) {
                                        if (this.board.activeSlot.ready) {
                                            if (this.board.activeSlot.square != null) {
                                                if (this.hero.ready) {
                                                    // A shared diagonal means the row and column differences
                                                    // have equal size. A hero at row 2, column 6 and a slot at
                                                    // row 4, column 4 give dx=-2 and dy=2.
                                                    int diff = this.hero.square.column - this.board.activeSlot.square.column;
                                                    if ((this.hero.square.row - this.board.activeSlot.square.row) == diff) {
                                                        okayColumn = true;
                                                    } else if ((this.hero.square.row - this.board.activeSlot.square.row) == -diff) {
                                                        okayColumn = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (okayColumn) {
                                        states = true;
                                    }

                                } else if (symbolType == 3) {
                                    boolean okayColumn = false;
                                    if (this.board.activeSlot != null) {
                                        if (this.board.activeSlot.ready) {
                                            if (this.board.activeSlot.square != null) {
                                                if (this.hero.ready) {
                                                    if (this.board.activeSlot.square.column == this.hero.square.column) {
                                                        okayColumn = true;
                                                    } else if (this.board.activeSlot.square.row == this.hero.square.row) {
                                                        okayColumn = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (okayColumn) {
                                        // Sharing both row and column means the same tile, which
                                        // the straight-line rule rejects.
                                        if ((this.board.activeSlot.square.column == this.hero.square.column) && (this.board.activeSlot.square.row == this.hero.square.row)) {
                                            okayColumn = false;
                                        }
                                    }
                                    if (okayColumn) {
                                        states = true;
                                    }
                                }

                            }
                        }
                        if (states) {
                            currentNode = currentNode.onTrue;
                        } else {
                            currentNode = currentNode.onFalse;
                        }

                    } else if (currentNode.id == 12) {
                        // All three branches follow onFalse, so node 12 leads to its false child
                        // whatever the slot's state.
                        if (this.board.activeSlot != null) {
                            if (!this.board.activeSlot.ready) {
                                currentNode = currentNode.onFalse;
                            } else {
                                currentNode = currentNode.onFalse;
                            }
                        } else {
                            currentNode = currentNode.onFalse;
                        }
                    } else if (currentNode.id == 13) {
                        // Any positive pending count follows onTrue.
                        if (this.hero.getPendingCount() > 0) {
                            currentNode = currentNode.onTrue;
                        } else {
                            currentNode = currentNode.onFalse;
                        }
                    } else if (currentNode.id == 11) {
                        // Taken only when the active slot is ready, otherwise false. A shielded
                        // slot skips the scan and always gives false. Otherwise true when any
                        // flagged tile lies in the hero's row or column within reach: 8 steps
                        // along rows and 4 along columns when the hero has bombs, 2 each way without.
                        // Offsets along rows are bounded by board.rows and offsets along columns by
                        // board.columns.
                        if (this.board.activeSlot != null) {
                            if (this.board.activeSlot.ready) {
                                NinjaPiece sample = this.hero;
                                boolean safety = true;
                                if (this.board.activeSlot.hasShield()) {
                                    safety = false;
                                }
                                boolean isClear = true;
                                if (safety) {
                                    if (sample.hasBombs()) {
                                        // Each offset is tested on its own, so tiles lying between
                                        // the hero and a flagged tile don't matter. Example with
                                        // bombs: a hero at row 1, column 3 checks row 0 and rows 2
                                        // to 9 (those under board.rows) in column 3, and columns 0
                                        // to 2 and 4 to 7 in row 1.
                                        if ((sample.square.row - 8) >= 0) {
                                            if (this.board.grid[sample.square.column][sample.square.row - 8].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row - 7) >= 0) {
                                            if (this.board.grid[sample.square.column][sample.square.row - 7].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row - 6) >= 0) {
                                            if (this.board.grid[sample.square.column][sample.square.row - 6].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row - 5) >= 0) {
                                            if (this.board.grid[sample.square.column][sample.square.row - 5].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row - 4) >= 0) {
                                            if (this.board.grid[sample.square.column][sample.square.row - 4].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row - 3) >= 0) {
                                            if (this.board.grid[sample.square.column][sample.square.row - 3].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row - 2) >= 0) {
                                            if (this.board.grid[sample.square.column][sample.square.row - 2].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row - 1) >= 0) {
                                            if (this.board.grid[sample.square.column][sample.square.row - 1].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row + 1) < this.board.rows) {
                                            if (this.board.grid[sample.square.column][sample.square.row + 1].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row + 2) < this.board.rows) {
                                            if (this.board.grid[sample.square.column][sample.square.row + 2].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row + 3) < this.board.rows) {
                                            if (this.board.grid[sample.square.column][sample.square.row + 3].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row + 4) < this.board.rows) {
                                            if (this.board.grid[sample.square.column][sample.square.row + 4].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row + 5) < this.board.rows) {
                                            if (this.board.grid[sample.square.column][sample.square.row + 5].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row + 6) < this.board.rows) {
                                            if (this.board.grid[sample.square.column][sample.square.row + 6].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row + 7) < this.board.rows) {
                                            if (this.board.grid[sample.square.column][sample.square.row + 7].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row + 8) < this.board.rows) {
                                            if (this.board.grid[sample.square.column][sample.square.row + 8].flagged) {
                                                isClear = false;
                                            }
                                        }

                                        if ((sample.square.column - 4) >= 0) {
                                            if (this.board.grid[sample.square.column - 4][sample.square.row].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.column - 3) >= 0) {
                                            if (this.board.grid[sample.square.column - 3][sample.square.row].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.column - 2) >= 0) {
                                            if (this.board.grid[sample.square.column - 2][sample.square.row].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.column - 1) >= 0) {
                                            if (this.board.grid[sample.square.column - 1][sample.square.row].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.column + 1) < this.board.columns) {
                                            if (this.board.grid[sample.square.column + 1][sample.square.row].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.column + 2) < this.board.columns) {
                                            if (this.board.grid[sample.square.column + 2][sample.square.row].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.column + 3) < this.board.columns) {
                                            if (this.board.grid[sample.square.column + 3][sample.square.row].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.column + 4) < this.board.columns) {
                                            if (this.board.grid[sample.square.column + 4][sample.square.row].flagged) {
                                                isClear = false;
                                            }
                                        }
                                    } else {
                                        // Without bombs, only the two nearest tiles on each side
                                        // are checked: four along rows and four along columns.
                                        if ((sample.square.row - 2) >= 0) {
                                            if (this.board.grid[sample.square.column][sample.square.row - 2].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row - 1) >= 0) {
                                            if (this.board.grid[sample.square.column][sample.square.row - 1].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row + 2) < this.board.rows) {
                                            if (this.board.grid[sample.square.column][sample.square.row + 2].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.row + 1) < this.board.rows) {
                                            if (this.board.grid[sample.square.column][sample.square.row + 1].flagged) {
                                                isClear = false;
                                            }
                                        }

                                        if ((sample.square.column - 2) >= 0) {
                                            if (this.board.grid[sample.square.column - 2][sample.square.row].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.column - 1) >= 0) {
                                            if (this.board.grid[sample.square.column - 1][sample.square.row].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.column + 2) < this.board.columns) {
                                            if (this.board.grid[sample.square.column + 2][sample.square.row].flagged) {
                                                isClear = false;
                                            }
                                        }
                                        if ((sample.square.column + 1) < this.board.columns) {
                                            if (this.board.grid[sample.square.column + 1][sample.square.row].flagged) {
                                                isClear = false;
                                            }
                                        }
                                    }
                                }
                                // A flagged tile in range follows onTrue. No flagged tile follows
                                // onFalse, and so does a shielded slot, since isClear then stays
                                // true.
                                if (isClear) {
                                    currentNode = currentNode.onFalse;
                                } else {
                                    currentNode = currentNode.onTrue;
                                }
                            } else {
                                currentNode = currentNode.onFalse;
                            }
                        } else {
                            currentNode = currentNode.onFalse;
                        }
                    } else if (currentNode.id == 10) {
                        // A hero that is not ready follows onTrue.
                        if (!this.hero.ready) {
                            currentNode = currentNode.onTrue;
                        } else {
                            currentNode = currentNode.onFalse;
                        }
                    }
                    else if (currentNode.id == 18) {
                        // False only when there is a pending effect that is not ready; no pending
                        // effect at all counts as true.
                        if (this.board.pendingEffect != null) {
                            boolean c = false;
                            if (this.board.pendingEffect != null) {
                                if (this.board.pendingEffect.isReady()) {
                                    c = true;
                                }
                            }
                            if (c) {
                                currentNode = currentNode.onTrue;
                                continue;
                            } else {
                                currentNode = currentNode.onFalse;
                                continue;
                            }
                        } else {
                            currentNode = currentNode.onTrue;
                            continue;
                        }
                    }
                    else {
                        System.out.println("Else " + currentNode.id);
                    }
                }
            }
        }
        return currentNode.id;
    }

    /**
     * Returns every tile of a fresh grid copy that reports available while the marks from source
     * are set, then clears the marks. Unlike findPath it returns a new list on each call, though
     * its tiles belong to the copy that the next search replaces.
     */
    public final List collectReachable(Tile source, Tile[][] grid, int mobility) {
        this.reachableTiles = new ArrayList();
        this.grid = null;
        this.copyGrid(grid);
        int numRows = this.grid.length;
        int numCols = this.grid[0].length;
        setReachableFlags(this.grid, source, true, mobility);
        for (int j = 0, q = numRows; j < q; j++) {
            for (int m = 0, p = numCols; m < p; m++) {
                // The whole copy is scanned, so the list is ordered by outer index and then inner.
                if (this.grid[j][m].isAvailable()) {
                    reachableTiles.add(this.grid[j][m]);
                }
            }
        }
        // The returned tiles are the copy's own tiles, so they no longer carry the mark by the
        // time the caller gets them.
        setReachableFlags(this.grid, source, false, mobility);
        return reachableTiles;
    }
}
